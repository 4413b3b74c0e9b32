/*
 * Encodes bytes as Base64 text with a caller-supplied 64-entry alphabet: STANDARD_ALPHABET, or
 * URL_SAFE_ALPHABET, which ends in '-' and '_'. Each full 3-byte group becomes four characters,
 * then any one or two leftover bytes form a final padded group.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import okio.ByteString;

public abstract class Base64Encoding {
    public static final byte[] STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
    public static final byte[] URL_SAFE_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray();

    public static final String encode(byte[] input, byte[] map) {
        // Rounds up to whole 4-character groups, so 4 input bytes give (4+2)/3*4 = 8 output bytes,
        // and empty input gives an empty string.
        byte[] output_array = new byte[(input.length + 2) / 3 * 4];
        int input_remaining = input.length % 3;
        // Counts input bytes, not output, covered by complete groups; for example, 7 bytes leave 1
        // remaining, so 6 go through the loop.
        int output_length = input.length - input_remaining;

        int output_index = 0;
        int index = 0;

        while (index < output_length) {
            byte b0 = input[index];
            byte b1 = input[index + 1];
            byte b2 = input[index + 2];
            index += 3;

            // Splits 24 bits into four 6-bit indexes, and & 0xff stops negative bytes from
            // sign-extending. For "Man" (77, 97, 110) this gives 19, 22, 5, 46, which is TWFu.
            output_array[output_index] = map[(b0 & 0xff) >> 2];
            output_array[output_index + 1] = map[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            output_array[output_index + 2] = map[(b1 & 0xf) << 2 | (b2 & 0xff) >> 6];
            output_array[output_index + 3] = map[b2 & 0x3f];
            output_index += 4;
        }

        // The trailing one or two bytes are padded with '='
        switch (input_remaining) {
            case 1: {
                byte b0 = input[index];
                output_array[output_index] = map[(b0 & 0xff) >> 2];
                output_array[output_index + 1] = map[(b0 & 3) << 4];
                output_array[output_index + 2] = 61;
                output_array[output_index + 3] = 61;
                break;
            }

            case 2: {
                byte b0 = input[index];
                byte b1 = input[index + 1];
                output_array[output_index] = map[(b0 & 0xff) >> 2];
                output_array[output_index + 1] = map[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
                output_array[output_index + 2] = map[(b1 & 0xf) << 2];
                output_array[output_index + 3] = 61;
                break;
            }

            default:
                break;
        }

        return new String(output_array, StandardCharsets.UTF_8);
    }
}
