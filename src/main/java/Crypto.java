import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** <p>Crypto</p>
* Rijndael with a 128-bit block and key (AES-128, CBC, PKCS5 padding): the key is the first
* 16 bytes of the SHA-256 of the key string, a random IV stands before the ciphertext, and the
* whole is Base64 encoded.
*
*/
public class Crypto {

	/** <p>encrypt</p>
	* Encrypt a string
	*
	* @param theKey key string
	* @param theClearText text to encrypt
	* @return Base64 of IV and ciphertext
	*/
	public String encrypt(String theKey, String theClearText) throws Exception {
		byte[] bytesIV = new byte[16];
		new SecureRandom().nextBytes(bytesIV);
		Cipher theCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		theCipher.init(Cipher.ENCRYPT_MODE, getKey(theKey), new IvParameterSpec(bytesIV));
		byte[] bytesCipherText = theCipher.doFinal(theClearText.getBytes(StandardCharsets.UTF_8));
		byte[] bytesOut = Arrays.copyOf(bytesIV, 16 + bytesCipherText.length);
		System.arraycopy(bytesCipherText, 0, bytesOut, 16, bytesCipherText.length);
		return Base64.getEncoder().encodeToString(bytesOut);
	}

	/** <p>decrypt</p>
	* Decrypt a string made by encrypt
	*
	* @param theKey key string
	* @param theEncryptedText Base64 of IV and ciphertext
	* @return clear text
	*/
	public String decrypt(String theKey, String theEncryptedText) throws Exception {
		byte[] bytesIn = Base64.getMimeDecoder().decode(theEncryptedText.trim());
		Cipher theCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		theCipher.init(Cipher.DECRYPT_MODE, getKey(theKey), new IvParameterSpec(bytesIn, 0, 16));
		return new String(theCipher.doFinal(bytesIn, 16, bytesIn.length - 16), StandardCharsets.UTF_8);
	}

	/** <p>hash</p>
	* Digest a string
	*
	* @param theAlgorithm digest algorithm, e.g. SHA-256
	* @param theData data to digest
	* @return lowercase hex digest
	*/
	public String hash(String theAlgorithm, String theData) {
		return Utils.hash(theAlgorithm, theData);
	}

	private SecretKeySpec getKey(String theKey) throws Exception {
		byte[] bytesKey = MessageDigest.getInstance("SHA-256").digest(theKey.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(bytesKey, 16), "AES");
	}
}
