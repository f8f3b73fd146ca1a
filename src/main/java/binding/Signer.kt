/*
 * Signs a UTF-8 string with SHA256withRSA, using a Base64-encoded PKCS#8 RSA private key, and
 * returns the signature Base64-encoded.
 */
package binding

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

class Signer {

    fun sign(data: String, pk: String): String {

        // pk must decode to PKCS#8 DER bytes; a key in any other encoding makes generatePrivate
        // throw InvalidKeySpecException.
        val key = Base64.decode(pk, Base64.DEFAULT);
        val keySpec = PKCS8EncodedKeySpec(key)
        val keyFactory = KeyFactory.getInstance("RSA");
        val privateKey = keyFactory.generatePrivate(keySpec);
        val privateSignature = Signature.getInstance("SHA256withRSA")
        privateSignature.initSign(privateKey)
        privateSignature.update(data.toByteArray(StandardCharsets.UTF_8))

        // NO_WRAP keeps the signature on a single line with no line breaks.
        return Base64.encodeToString(privateSignature.sign(), Base64.NO_WRAP)
    }

    companion object

}
