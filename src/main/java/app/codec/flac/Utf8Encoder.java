/*
 * Encodes a number in the UTF-8-style variable-length form. The byte count is 1 plus the number of
 * limits (2^7, 2^11, ... 2^36) the value reaches. Continuation bytes 10xxxxxx are filled from the
 * lowest six bits upward, then a lead byte carries a prefix of ones equal to the byte count. The
 * array is reversed so the lead byte comes first.
 */
package app.codec.flac;

public class Utf8Encoder
{
    public static int debugLevel = 0 ;

    static final long LIMIT_7BIT =  (long)Math.pow(2.0,7.0);
    static final long LIMIT_11BIT =  (long)Math.pow(2.0,11.0);
    static final long LIMIT_16BIT =  (long)Math.pow(2.0,16.0);
    static final long LIMIT_21BIT =  (long)Math.pow(2.0,21.0);
    static final long LIMIT_26BIT =  (long)Math.pow(2.0,26.0);
    static final long LIMIT_31BIT =  (long)Math.pow(2.0,31.0);
    static final long LIMIT_36BIT =  (long)Math.pow(2.0,36.0);
    static long[] limits = new long[]{LIMIT_7BIT,LIMIT_11BIT,LIMIT_16BIT,LIMIT_21BIT,LIMIT_26BIT,
                                        LIMIT_31BIT,LIMIT_36BIT};

    public static byte[] encodeUtf8Number(long value)
    {
        byte[] result = null ;
        int idx = 1 ;
        int firstmask = 0xFF ;


        for( int i = 0;i  < 7 ; i++)
        {
            if( value >= limits[i] )
                idx++ ;
            else
                break ;
        }

        result = new byte[idx] ;
        int i = idx ;


        int offset = 0 ;
        int bytenum = 0 ;
        int cnt = i ;

        while (i > 1)
        {
            result[bytenum++] =  (byte)((value >>> offset) & 0x3F | 0x80) ;
            offset += 6 ;
            i-- ;

        }

        // i becomes the total byte count when there are continuation bytes, and 0 for a single
        // byte; the shifts below turn it into the lead byte's prefix of ones and payload mask.
        i = (offset / 6) ;

        if (i > 0)
            i++ ;
        // Example: 200 needs two bytes. The continuation byte is 200 & 0x3F | 0x80 = 0x88, and the
        // lead byte is 0xC0 | (200 >>> 6) = 0xC3, giving C3 88 after reversal.
        result[bytenum] =  (byte)((firstmask << (8-i)) | (firstmask >>>(1 +i) &  (int) (value >>> offset)));

        byte[] temp = new byte[cnt] ;

        for( i = 0;i < cnt;i++)
            temp[i] = result[cnt - 1 - i] ;
        result = temp ;


        if( debugLevel > 10) {
            System.err.print("input:result_length:result :: "+ value+":"+ cnt +"::");
            for( i = 0;i < cnt;i++)
               System.err.print(Integer.toHexString(result[i])+":");
            System.err.println();
        }

        return result ;
    }
}
