/*
 * Encrypts and decrypts strings with Triple DES, using a key built once in the constructor from a
 * fixed string. The constructor prepares a key spec, a key factory and one Cipher, and both
 * encrypt and decrypt re-initialise that shared Cipher on each call. Encrypted output is MIME
 * Base64 of the cipher bytes, and decrypt reverses this. Failures come out as EncryptionException,
 * thrown unchecked from encrypt and decrypt.
 */
package fentavia;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import java.util.Base64;

public class PasswordEncryption
{
    private KeySpec keySpec;
    private SecretKeyFactory keyFactory;
    private Cipher cipher;
    public static final String DESEDE = "DESede";

    public PasswordEncryption()
        throws EncryptionException
    {
        String key = "CHANGE_ME_ENCRYPTION_KEY";

        // DESedeKeySpec needs at least 24 key bytes and uses only the first 24, so key text past
        // 24 characters has no effect.
        if (key.trim().length() < 24)
        {
            throw new IllegalArgumentException("Key length is less than 24");
        }

        try
        {
            byte[] keyAsBytes = key.getBytes("UTF8");
            this.keySpec = new DESedeKeySpec(keyAsBytes);
            this.keyFactory = SecretKeyFactory.getInstance(DESEDE);
            // No mode or padding is named, so the provider's defaults for DESede apply, and they
            // must match between encrypt and decrypt.
            this.cipher = Cipher.getInstance(DESEDE);
        }

        catch (InvalidKeyException e)
        {
            throw new EncryptionException(e);
        }

        catch (UnsupportedEncodingException e)
        {
            throw new EncryptionException(e);
        }

        catch (NoSuchAlgorithmException e)
        {
            throw new EncryptionException(e);
        }

        catch (NoSuchPaddingException e)
        {
            throw new EncryptionException(e);
        }
    }

    public String encrypt(String unencryptedString)
    {
        if ((unencryptedString == null) ||
                (unencryptedString.trim().length() == 0))
        {
            // Null, empty and whitespace-only input are all rejected before any cipher work.
            throw new IllegalArgumentException("null");
        }

        try
        {
            SecretKey key = this.keyFactory.generateSecret(this.keySpec);
            // 1 is Cipher.ENCRYPT_MODE.
            this.cipher.init(1, key);

            byte[] cleartext = unencryptedString.getBytes("UTF8");

            byte[] ciphertext = this.cipher.doFinal(cleartext);

            // Output lines are wrapped at 76 characters with the platform line separator; the MIME
            // decoder in decrypt ignores line breaks, so text encoded on another platform still
            // decodes.
            Base64.Encoder base64encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());

            return base64encoder.encodeToString(ciphertext);
        }

        catch (Exception e)
        {
            // sneakyThrow throws the checked exception itself, so this throw statement is never
            // reached; it only satisfies the compiler.
            throw sneakyThrow(new EncryptionException(e));
        }
    }

    public String decrypt(String encryptedString)
    {
        if ((encryptedString == null) ||
                (encryptedString.trim().length() <= 0))
        {
            throw new IllegalArgumentException("null");
        }

        try
        {
            SecretKey key = this.keyFactory.generateSecret(this.keySpec);
            // 2 is Cipher.DECRYPT_MODE.
            this.cipher.init(2, key);

            Base64.Decoder base64decoder = Base64.getMimeDecoder();

            byte[] cleartext = base64decoder.decode(encryptedString);

            byte[] ciphertext = this.cipher.doFinal(cleartext);

            return bytesToString(ciphertext);
        }

        catch (Exception e)
        {
            throw sneakyThrow(new EncryptionException(e));
        }
    }

    /**
     * Converts bytes to a String by casting each byte to a char.
     */
    private static String bytesToString(byte[] bytes)
    {
        StringBuffer str = new StringBuffer();

        for (int i = 0; i < bytes.length; i++)
        {
            str.append(((char) bytes[i]));
        }

        return str.toString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T) thrown;
    }

    /**
     * Wraps the underlying crypto or encoding failure as its cause.
     */
    public static class EncryptionException
        extends Exception
    {
        public EncryptionException(final Throwable cause)
        {
            super(cause);
        }
    }
}
