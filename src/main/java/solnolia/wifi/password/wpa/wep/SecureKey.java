/*
 * Builds a random key of the requested length from one shared SecureRandom, uppercasing every even
 * position.
 */
package solnolia.wifi.password.wpa.wep;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SecureKey {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateKey(int length) {
        final String key1 = new BigInteger(128, RANDOM).toString(36);
        final String key2 = new BigInteger(128, RANDOM).toString(36);
        final String key3 = new BigInteger(128, RANDOM).toString(36);
        final String key4 = new BigInteger(128, RANDOM).toString(36);
        // Each 128-bit value prints as up to 25 base-36 digits, so the joined string usually holds
        // about 100 characters. length must not exceed its actual size, or substring throws.
        final String resultKey = (key1 + key2 + key3 + key4).substring(0, length);

        String result = "";
        for (int i=0; i<resultKey.length(); i++) {
            // Example: "a1b2c" becomes "A1B2C", since positions 0, 2 and 4 are uppercased and
            // digits stay as they are.
            if (i%2 == 0) {
                result += String.valueOf(resultKey.charAt(i)).toUpperCase();
            } else {
                result += resultKey.charAt(i);
            }
        }

        return result;
    }
}
