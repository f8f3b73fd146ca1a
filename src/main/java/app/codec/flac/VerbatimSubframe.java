/*
 * Verbatim FLAC subframe: writes a one-byte header marking the type, then the samples unchanged,
 * with the writer sized from the computed bit count.
 */
package app.codec.flac;

public class VerbatimSubframe extends Subframe
{
    
    public static final FrameHeader.SubframeType subframeType = FrameHeader.SubframeType.VERBATIM;
    public static int debugLevel =0 ;


    VerbatimSubframe(SubframeContext ctx)
    {
        super(ctx) ;
    }

    @Override
    public boolean setFrameHeader(FrameHeader blockHdr)
    {
        // The parent's result is ignored, so this subframe reports success for any header.
        super.setFrameHeader(blockHdr);

        return true ;
    }

    public int encodeSamples3(int[] samples, int length, int bit_per_sample, int start, BitWriter bw, int wasted_bits, int stride) {
        if (VerbatimSubframe.debugLevel > 0) {
            System.err.println("Subframe_Verbatim::encodeSamples(...)");
        }

        int bitsUsed = 0, ic = 0;

        // Bits are bit_per_sample*length samples plus wasted_bits plus an 8-bit header, rounded up to
        // whole bytes. For example, 16 bits per sample, length 4096 and wasted 0 give 65544 bits, which is
        // 8193 bytes.
        bitsUsed = (bit_per_sample*length) + wasted_bits + 8;
        ic = bitsUsed / 8;
        if ((bitsUsed % 8) != 0) ic++;

        bw.reset(ic, wasted_bits);
        bw.writeBits(0, 1); //zero padding
        // After the zero pad bit, six type bits of 000001 mark VERBATIM, and the last bit is a
        // zero wasted-bits flag.
        bw.writeBits(0x01, 6); //1:VERBATIM
        bw.writeBits(0, 1);

        bw.writeSamples(samples, stride, bit_per_sample, start, length);
        // Excludes wasted_bits, so it counts header and sample bits only: 65544 in the example
        // above.
        lastEncodedSize = bitsUsed- wasted_bits;
        if (VerbatimSubframe.debugLevel > 0) {
            System.err.println("Subframe_Verbatim::encodeSamples(...): End");
        }
        if (VerbatimSubframe.debugLevel > 10) {
            System.err.println("--: bitsUsed : "
                    + bitsUsed+"  : Bytes : "+ ic);
        }

        return length;
    }


    /**
     * Multiplies length by stride and adds the 8 header bits; unlike encodeSamples3, it leaves
     * wasted bits out.
     */
    public int estimateBits(int length, int stride)
    {
        return (length*stride) + 8 ;
    }


}
