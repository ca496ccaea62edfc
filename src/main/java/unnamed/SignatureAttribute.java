package unnamed;

/**
 * The "Signature" attribute.
 */
public class SignatureAttribute extends Box
{
    public SignatureAttribute(BoxInput in, String signature) {
        super(in, "Signature");

        // Index of the signature string, written as two big-endian bytes.
        int index = in.indexOf(signature);
        // Only 16 bits are kept: index 300 gives {1, 44}, and higher bits are dropped.
        setContent(new byte[]{(byte) (index >>> 8), (byte) index});
    }
}
