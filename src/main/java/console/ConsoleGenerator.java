package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StreamTokenizer;

import logic.Generator;
import logic.NumberCharGenerator;
import logic.NumberGenerator;
import logic.NumberMRCharGenerator;
import logic.NumberMRCharSymbGenerator;

/**
 * Консольная версия генератора паролей
 */
public class ConsoleGenerator {

	/**
	 * Main function
	 * @param args параметры запуска
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException   {
		boolean repeat = true; // генерировать новые пароли пока не отказался
		// один поток чтения для всех ответов
		BufferedReader reader=new BufferedReader(new InputStreamReader(System.in));
		while(repeat)   {
			// генератор
			Generator generator;
			// длина пароля
			int lenght;
			// выбор типа пароля
			int type;
			// проверка на выбор пользователя
			int choise;
			System.out.println("How long will password be?");
			// чтение длины пароля
			StreamTokenizer in=new StreamTokenizer(reader);
			in.nextToken();
			// StreamTokenizer parses numbers as double, and the cast drops any fractional part, so
			// an answer of 7.9 gives a length of 7.
			lenght=(int)in.nval;
			System.out.println(
				"What type will it be? \n"
					+"1. Numbers\n"
					+"2. Numbers + characters\n"
					+"3. Numbers + characters in different registers\n"
					+"4. Numbers + characters in different registers + symbols -+*/({[]})"
				);
			in.nextToken();
			type=(int)in.nval;
			switch(type)    {
				case 1:
					generator=new NumberGenerator();
					break;
				case 2:
					generator=new NumberCharGenerator();
					break;
				case 3:
					generator=new NumberMRCharGenerator();
					break;
				case 4:
					generator=new NumberMRCharSymbGenerator();
					break;
				// Any type other than 1 to 4 gets digits only, the same as choice 1.
				default:
					generator=new NumberGenerator();
					break;
			}
			String result=generator.generate(lenght);

			System.out.println("Your new password: "+result);
			// сохранение результата если надо
			System.out.println(
				"Do you want to save it into file?\n"
					+"1. Yes\n"
					+"2. No"
				);
			in.nextToken();
			choise=(int)in.nval;
			switch(choise)  {
				case 1:
					System.out.println("Input filename (if only filename it will be saved into programm dir or filename with full path:");
					String fileName=reader.readLine();
					System.out.print("Your password saved into ");
					// A name without '/' or the system's separator is placed under the working
					// directory, and anything containing either is used as given.
					if(!fileName.contains("/") && !fileName.contains(File.separator))   {
						fileName=System.getProperty("user.dir")+'/'+fileName;
					}
					System.out.println(fileName);
					// PrintWriter creates the file or truncates an existing one. If it cannot be
					// opened, the FileNotFoundException leaves main and ends the program.
					PrintWriter outFile=new PrintWriter(fileName);
					outFile.append(result);
					outFile.close();
				// Case 1 has no break and falls through into this case, which only ends the
				// switch. Any answer other than 1 skips saving.
				case 2:
					break;
			}
			// хотим генерить дальше?
			System.out.println(
				"Generate another one?\n"
					+"1. Yes\n"
					+"2. No"
				);
			in.nextToken();
			choise=(int)in.nval;
			// Only 2 stops the loop. An answer of 1 or any other number goes round again for a new
			// password.
			switch(choise)  {
				case 1:
					break;
				case 2:
					repeat=false;
					break;
			}
		}
	}
}
