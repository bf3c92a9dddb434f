package logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Each generator gives the asked length from its own alphabet, and nothing for 0.
 */
public class GeneratorTest {

    /** The alphabets from the narrowest to the widest, in the order of the password types. */
    public static final String[] ALPHABETS = {
        "[0-9]", "[0-9a-z]", "[0-9a-zA-Z]", "[0-9a-zA-Z\\-+*/({\\[\\]})]"
    };

    @Test
    public void eachGeneratorKeepsToItsLengthAndAlphabet() {
        Generator[] generators = {
            new NumberGenerator(), new NumberCharGenerator(),
            new NumberMRCharGenerator(), new NumberMRCharSymbGenerator()
        };
        for (int i = 0; i < generators.length; i++) {
            String password = generators[i].generate(200);
            assertTrue(password, password.matches(ALPHABETS[i] + "{200}"));
            // 200 characters all from the narrower alphabet would mean the wider one is unused.
            if (i > 0) {
                assertFalse(password, password.matches(ALPHABETS[i - 1] + "*"));
            }
            assertEquals("", generators[i].generate(0));
        }
    }
}
