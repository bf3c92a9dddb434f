/*
 * Builds a password-generator window in which a spinner sets the length and four radio buttons in
 * one group pick the password type. A click on the generate button chooses one of four generator
 * instances made once in the constructor, stores the result in tmpPass and shows it in a read-only
 * field. The copy and save buttons start disabled and are enabled only by that click, so their
 * handlers read tmpPass only after it has been filled. The main method switches to the Nimbus look
 * and feel when it is installed, then creates and shows the window on the event dispatch thread.
 */
package gui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import logic.Generator;
import logic.NumberCharGenerator;
import logic.NumberGenerator;
import logic.NumberMRCharGenerator;
import logic.NumberMRCharSymbGenerator;

/**
 * GUI-окно для приложения
 */
public class GeneratorWindow extends javax.swing.JFrame {

	/**
	 * Last generated password, shared by the three button handlers; it stays null until the first
	 * generate click and is replaced on each later click.
	 */
	private String tmpPass;
	/**
	 * Set on every generate click to one of the four final generator instances and used only
	 * inside that handler.
	 */
	private Generator generator;
	/**
	 * Kept as a field so each save click reuses one chooser, which keeps the folder last browsed
	 * in it.
	 */
	private final JFileChooser mainFileChooser;
	/**
	 * The four generators are created once and reused by every generate click instead of being
	 * built per click.
	 */
	private final NumberGenerator numberGenerator;
	private final NumberCharGenerator numberCharGenerator;
	private final NumberMRCharGenerator numberMRCharGenerator;
	private final NumberMRCharSymbGenerator numberMRCharSymbGenerator;
	// Variables declaration - do not modify
	private javax.swing.JButton copyToClipboardButton;
	private javax.swing.JButton generateButton;
	private javax.swing.JLabel helpLabel;
	/**
	 * Its integer value is the length passed to the generator.
	 */
	private javax.swing.JSpinner lenghtSpinner;
	private javax.swing.JRadioButton nuberPasswordRadioButton;
	private javax.swing.JRadioButton numberCharPassworRadioButton;
	private javax.swing.JRadioButton numberMRCharRadioButton;
	private javax.swing.JRadioButton numberMRCharSymbRadioButton;
	/**
	 * Groups the four radio buttons so that selecting one deselects the others.
	 */
	private javax.swing.ButtonGroup passwordTypeButtonGroup;
	private javax.swing.JLabel passwordTypeLabel;
	private javax.swing.JTextField resultPasswordField;
	private javax.swing.JButton saveIntoFIleButton;
	// End of variables declaration//GEN-END:variables

	/**
	 * Конструктор
	 */
	public GeneratorWindow() {
	    // Widgets and listeners are built first; the handlers that use the generator fields run
	    // only on user events after the constructor has returned, so creating the generators
	    // afterwards is enough.
	    initComponents();

		mainFileChooser=new JFileChooser();
		numberGenerator = new NumberGenerator();
		numberCharGenerator=new NumberCharGenerator();
		numberMRCharGenerator=new NumberMRCharGenerator();
		numberMRCharSymbGenerator=new NumberMRCharSymbGenerator();
	}

	/**
	 * инициализация GUI
	 */
	private void initComponents() {//GEN-BEGIN:initComponents

        passwordTypeButtonGroup = new javax.swing.ButtonGroup();
        helpLabel = new javax.swing.JLabel();
        lenghtSpinner = new javax.swing.JSpinner();
        generateButton = new javax.swing.JButton();
        resultPasswordField = new javax.swing.JTextField();
        copyToClipboardButton = new javax.swing.JButton();
        saveIntoFIleButton = new javax.swing.JButton();
        passwordTypeLabel = new javax.swing.JLabel();
        nuberPasswordRadioButton = new javax.swing.JRadioButton();
        numberCharPassworRadioButton = new javax.swing.JRadioButton();
        numberMRCharRadioButton = new javax.swing.JRadioButton();
        numberMRCharSymbRadioButton = new javax.swing.JRadioButton();

        // Closing the window ends the whole program, not just hides the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Генератор паролей"); // NOI18N
        setResizable(false);
        // Forwards the window-opened event to formWindowOpened, whose body is empty.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        helpLabel.setText("Задайте необходимую длину пароля:");

        // The model has no minimum or maximum, so the spinner accepts any int, including zero or
        // negative values, and passes it unchanged to generate; it starts at 10 and steps by 1.
        lenghtSpinner.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(10), null, null, Integer.valueOf(1)));
        lenghtSpinner.setValue(10);

        generateButton.setText("Генерировать");
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        // Read-only so the user can only see the password, with placeholder text until the first
        // generate click.
        resultPasswordField.setEditable(false);
        resultPasswordField.setText("Тут будет пароль"); // NOI18N

        copyToClipboardButton.setText("Копировать в буфер");
        // Starts disabled so the copy handler cannot run while tmpPass is still null.
        copyToClipboardButton.setEnabled(false);
        copyToClipboardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyToClipboardButtonActionPerformed(evt);
            }
        });

        saveIntoFIleButton.setText("Сохранить в файл");
        // Starts disabled for the same reason: saving needs a generated password in tmpPass.
        saveIntoFIleButton.setEnabled(false);
        saveIntoFIleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveIntoFIleButtonActionPerformed(evt);
            }
        });

        passwordTypeLabel.setText("Выберите типа пароля:");

        // The digits-only option is preselected, so a type is chosen even if the user never
        // touches the radio buttons.
        passwordTypeButtonGroup.add(nuberPasswordRadioButton);
        nuberPasswordRadioButton.setSelected(true);
        nuberPasswordRadioButton.setText("Цифры");

        passwordTypeButtonGroup.add(numberCharPassworRadioButton);
        numberCharPassworRadioButton.setText("Цифры и буквы");

        passwordTypeButtonGroup.add(numberMRCharRadioButton);
        numberMRCharRadioButton.setText("Цифры и буквы разного регистра");

        passwordTypeButtonGroup.add(numberMRCharSymbRadioButton);
        numberMRCharSymbRadioButton.setText("Цифры,буквы разн.рег,символы");

        // Horizontally the result field spans the full width, the generate, copy and save buttons
        // sit behind fixed left gaps, and the labels, spinner and radio buttons share a left
        // column; vertically everything stacks top to bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(resultPasswordField)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(68, 68, 68)
                        .addComponent(generateButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(12, 12, 12)
                                .addComponent(saveIntoFIleButton))
                            .addComponent(copyToClipboardButton, javax.swing.GroupLayout.PREFERRED_SIZE, 186, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(helpLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(92, 92, 92)
                        .addComponent(lenghtSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(passwordTypeLabel)
                    .addComponent(nuberPasswordRadioButton)
                    .addComponent(numberCharPassworRadioButton)
                    .addComponent(numberMRCharRadioButton)
                    .addComponent(numberMRCharSymbRadioButton))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(helpLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lenghtSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(passwordTypeLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nuberPasswordRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberCharPassworRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberMRCharRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberMRCharSymbRadioButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(generateButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(copyToClipboardButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveIntoFIleButton))
        );

        getAccessibleContext().setAccessibleDescription("Генератор паролей");

        // Sizes the frame to its components' preferred sizes; with resizing disabled that size
        // stays fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Клик на кнопке генерации
	 * @param evt
	 */
	private void generateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateButtonActionPerformed

		// Tests the radio models in order; the first three map to their own generators, and any
		// other state falls to the final branch, which picks the symbol generator.
		if(passwordTypeButtonGroup.isSelected(nuberPasswordRadioButton.getModel()))   {
			generator=numberGenerator;
		}
		else if(passwordTypeButtonGroup.isSelected(numberCharPassworRadioButton.getModel())) {
			generator=numberCharGenerator;
		}
		else if(passwordTypeButtonGroup.isSelected(numberMRCharRadioButton.getModel())) {
			generator=numberMRCharGenerator;
		}
		else  {
			generator=numberMRCharSymbGenerator;
		}
		// The cast works because the spinner model was built from Integer values; with the default
		// 10 this calls generate(10).
		tmpPass=generator.generate((Integer)lenghtSpinner.getValue());
		resultPasswordField.setText(tmpPass);
		// Enabled only after tmpPass is assigned, which is what lets the copy and save handlers
		// rely on it.
		copyToClipboardButton.setEnabled(true);
		saveIntoFIleButton.setEnabled(true);
	}//GEN-LAST:event_generateButtonActionPerformed

	/**
	 * Клик на кнопке копирования в буфер
	 * @param evt
	 */
	private void copyToClipboardButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyToClipboardButtonActionPerformed
		// Wraps the stored password for the system clipboard; passing no owner means nothing is
		// told when the contents are later replaced.
		StringSelection stringSelection = new StringSelection(tmpPass);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelection, null);
	}//GEN-LAST:event_copyToClipboardButtonActionPerformed

	/**
	 * Клик на кнопке сохранения в файл
	 * @param evt
	 */
	private void saveIntoFIleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveIntoFIleButtonActionPerformed
		// Opens the chooser with a custom approve label; cancel, close or an error return any
		// value other than APPROVE_OPTION and skip saving.
		int res=mainFileChooser.showDialog(this, "Сохранить");

		if(res==JFileChooser.APPROVE_OPTION)  {

			File tmp=mainFileChooser.getSelectedFile();
			try {
				// A PrintWriter on a path creates the file or truncates an existing one, so a
				// chosen existing file is overwritten without a prompt; close flushes the text to
				// disk.
				PrintWriter outFile=new PrintWriter(tmp.getAbsolutePath());
				outFile.append(tmpPass);
				outFile.close();
			} catch (FileNotFoundException e) {
				// A file that cannot be opened or created is reported in an error dialog that
				// includes the exception text, and the window stays usable.
				JOptionPane.showMessageDialog(
					rootPane
					, "Проблемы с сохранением в файл\n"+e
					, "Ошибка"
					, JOptionPane.ERROR_MESSAGE
					);
			}
		}
	}//GEN-LAST:event_saveIntoFIleButtonActionPerformed

	/**
	 * Открытие окна
	 * @param evt
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened

	}//GEN-LAST:event_formWindowOpened

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Looks for Nimbus among the installed look-and-feels and applies the first match; if none
		// matches, the default look stays.
		try {
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			// Each look-and-feel failure is only logged at SEVERE, and startup carries on with the
			// default look.
			java.util.logging.Logger.getLogger(GeneratorWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			java.util.logging.Logger.getLogger(GeneratorWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			java.util.logging.Logger.getLogger(GeneratorWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		} catch (javax.swing.UnsupportedLookAndFeelException ex) {
			java.util.logging.Logger.getLogger(GeneratorWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		}

		/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				// Runs through invokeLater, so the window is built and shown on the event dispatch
				// thread rather than the main thread.
				new GeneratorWindow().setVisible(true);
			}
		});
	}
}
