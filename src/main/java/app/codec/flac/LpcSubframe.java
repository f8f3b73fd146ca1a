/*
 * Encodes one channel block as a FLAC LPC subframe. encodeSamples2 windows the samples,
 * autocorrelates them, then tries predictor orders from the configured maximum down to the
 * minimum. For each order, tryPredictor quantizes the coefficients, computes residuals and
 * estimates the total bits. The cheapest trial is kept by swapping array references, and the
 * search stops after two orders in a row fail to improve. getData2 then writes the header, warm-up
 * samples, coefficients and residual into a new BitWriter. It relies on state left by
 * encodeSamples2, so encodeSamples2 must run first.
 */
package app.codec.flac;

import android.annotation.SuppressLint;

public class LpcSubframe extends Subframe  {
   public static final FrameHeader.SubframeType subframeType = FrameHeader.SubframeType.LPC;
   /**
    * Static and shared by every instance: above 0 it prints progress to stderr, above 10 it also
    * prints sizes.
    */
   public static int debugLevel = 0 ;


   int blockSize = 0 ;
   int wastedBits ;
   int precision ;
   int bestIndex  ;
   int bestBits  ;
   int bestShift ;
   /**
    * Holds the block length that residualBuf, bestResidualBuf and windowed were last allocated
    * for; the constructor's -1 forces allocation on the first call.
    */
   int lastOrder ;

   long[]   autocorr ;
   int[]    windowed ;
   int[]    residualBuf ;
   /**
    * This array and bestCoefs are spares that get swapped with residualBuf and coefs during the
    * search, so which array object holds the winner changes from call to call.
    */
   int[]    bestResidualBuf ;
   int[]    coefs ;
   int[]    bestCoefs ;
   int[]    samples ;
   int qlpShift;
   int bitsPerSample;
   int offset ;
   int skip   ;

   LpcPredictor predictors[] ;
   ResidualCoder residualCoder = null;


   private static final double LN_2 = Math.log(2.0) ;
   private static final double SQRT_2 = Math.sqrt(2.0) ;

   LpcSubframe(SubframeContext ctx)
   {
      super(ctx) ;

      this.residualCoder = null;
      this.precision = 15 ;
      this.blockSize = ctx.getBlockSize();
      this.residualCoder = new ResidualCoder() ;
      this.residualBuf = null ;
      this.lastOrder = 0 ;
      this.autocorr = null ;
      this.windowed = null ;
      this.residualBuf = null ;

      this.bestResidualBuf = null ;
      this.coefs = null ;
      this.bestCoefs = null ;
      this.qlpShift = 0 ;
      this.predictors = null ;

      this.samples = null ;
      this.bitsPerSample = 0 ;
      this.skip = 0 ;
      this.offset = 0 ;
      this.bestIndex = 0 ;
      this.bestShift = 0 ;
      this.bestBits = 0 ;

      // Thirty-three slots let the index equal the order up to 32; coefficient arrays likewise use
      // indexes 1 to order.
      predictors = new LpcPredictor[33] ;
      for( int i=0;i<33;i++)
         predictors[i] = new LpcPredictor(i) ;

      this.lastOrder = -1 ;

      this.coefs = new int[33] ;
      this.bestCoefs = new int[33]  ;
   }

   private static int estimateOrder(int[] buff,int len, int offset, int max_order)
   {
      long total = 0 ;
      double avg = 0.0 ;
      int order = 0 ;

      for( int i= offset ;i < len;i++)
         total += (buff[i] >=0 ?buff[i] : -buff[i]) ;


      // The result is ceil(log2(mean |x| * ln 2)) + 1, or 1 when that scaled mean is below 1.
      // Example: magnitudes averaging 10 give 6.93, log2 2.79, ceil 3, order 4, then clamped to
      // max_order.
      avg = ((float)total/(len - offset)) * LN_2 ;

      order = (int) (avg < 1.0 ? 0.0 : Math.ceil(Math.log(avg) / LN_2)) + 1 ;

      if( order < 0){
         System.err.println("Subframe_LPC::param negative?");
         order = 1;
      }else if( order > max_order){
         order = max_order ;
      }

      return order ;
   }

   private static int tryPredictor(int[] values, int len, int offset, int pos, LpcPredictor pred, LpcSubframe subline,
           int wastedBits)
   {
      int  data_len = pred.order ;
      int[] qlp_coeff = subline.coefs ;

      // Quantizes to 15-bit precision; qlp_shift is the right shift later applied to each
      // prediction sum.
      int qlp_shift =  quantizeCoefs(pred.coefficients, qlp_coeff, data_len, 15) ;

      // The first twelve coefficients are copied into locals for the unrolled loop; coefs has 33
      // slots, so reading index 12 stays in range for any order.
      int p1  = qlp_coeff[1] ;
      int p2  = qlp_coeff[2] ;
      int p3  = qlp_coeff[3] ;
      int p4  = qlp_coeff[4] ;
      int p5  = qlp_coeff[5] ;
      int p6  = qlp_coeff[6] ;
      int p7  = qlp_coeff[7] ;
      int p8  = qlp_coeff[8] ;
      int p9  = qlp_coeff[9] ;
      int p10 = qlp_coeff[10] ;
      int p11 = qlp_coeff[11] ;
      int p12 = qlp_coeff[12] ;

      // bits for warm-up samples, quantized coefficients and the fixed subframe fields
      int header_bits = data_len * wastedBits + data_len * 15 + 9 + 8 ;

      int ofs = data_len ;
      int inc = pos ;
      // cur starts one step before sample data_len, so the increment at the top of the loop lands
      // on it. Each pass starts sp at the oldest of the data_len previous samples.
      int cur = offset + (data_len*inc) - inc;
      int limit = data_len > 12 ? 12:data_len ;

      // Each pass predicts one sample from the preceding data_len samples at step inc; the first
      // data_len samples are warm-up and get no residual.
      while( ofs < len){
         long sum = 0 ;
         int sp = offset ;
         cur += inc ;

         // Orders above 12 first apply coefficients data_len down to 13 through deliberate
         // fall-through, which leaves sp on the sample that coefficient 12 uses.
         if(data_len > 12)
         {
            switch(data_len)
            {
               case 32:
                  sum -= qlp_coeff[32] * ((long)values[sp]) ;
                  sp += inc;
               case 31:
                  sum -= qlp_coeff[31] * ((long)values[sp]) ;
                  sp += inc;
               case 30:
                  sum -= qlp_coeff[30] * ((long)values[sp]) ;
                  sp += inc;
               case 29:
                  sum -= qlp_coeff[29] * ((long)values[sp]) ;
                  sp += inc;
               case 28:
                  sum -= qlp_coeff[28] * ((long)values[sp]) ;
                  sp += inc;
               case 27:
                  sum -= qlp_coeff[27] * ((long)values[sp]) ;
                  sp += inc;
               case 26:
                  sum -= qlp_coeff[26] * ((long)values[sp]) ;
                  sp += inc;
               case 25:
                  sum -= qlp_coeff[25] * ((long)values[sp]) ;
                  sp += inc;
               case 24:
                  sum -= qlp_coeff[24] * ((long)values[sp]) ;
                  sp += inc;
               case 23:
                  sum -= qlp_coeff[23] * ((long)values[sp]) ;
                  sp += inc;
               case 22:
                  sum -= qlp_coeff[22] * ((long)values[sp]) ;
                  sp += inc;
               case 21:
                  sum -= qlp_coeff[21] * ((long)values[sp]) ;
                  sp += inc;
               case 20:
                  sum -= qlp_coeff[20] * ((long)values[sp]) ;
                  sp += inc;
               case 19:
                  sum -= qlp_coeff[19] * ((long)values[sp]) ;
                  sp += inc;
               case 18:
                  sum -= qlp_coeff[18] * ((long)values[sp]) ;
                  sp += inc;
               case 17:
                  sum -= qlp_coeff[17] * ((long)values[sp]) ;
                  sp += inc;
               case 16:
                  sum -= qlp_coeff[16] * ((long)values[sp]) ;
                  sp += inc;
               case 15:
                  sum -= qlp_coeff[15] * ((long)values[sp]) ;
                  sp += inc;
               case 14:
                  sum -= qlp_coeff[14] * ((long)values[sp]) ;
                  sp += inc;
               case 13:
                  sum -= qlp_coeff[13] * ((long)values[sp]) ;
                  sp += inc;
                  break ;
               default:
                  break ;
            }
         }

         // Fall-through from limit down to 1 makes coefficient k multiply the sample k steps back.
         // For order 2 this gives sum = -(c2*x[n-2] + c1*x[n-1]).
         switch(limit)
         {
            case 12:
               sum -= (((long)p12) * values[sp]);
               sp += inc ;
            case 11:
               sum -= (((long)p11) * values[sp]);
               sp += inc ;
            case 10:
               sum -= (((long)p10) * values[sp]);
               sp += inc ;
            case 9:
               sum -= (((long)p9) * values[sp]);
               sp += inc ;
            case 8:
               sum -= (((long)p8) * values[sp]);
               sp += inc ;
            case 7:
               sum -= (((long)p7) * values[sp]);
               sp += inc ;
            case 6:
               sum -= (((long)p6) * values[sp]);
               sp += inc ;
            case 5:
               sum -= (((long)p5) * values[sp]);
               sp += inc ;
            case 4:
               sum -= (((long)p4) * values[sp]);
               sp += inc ;
            case 3:
               sum -= (((long)p3) * values[sp]);
               sp += inc ;
            case 2:
               sum -= (((long)p2) * values[sp]);
               sp += inc ;
            case 1:
               sum -= (((long)p1) * values[sp]);
               break;
            default:
               break;
         }

         // sum holds the products negated, and writeHeader writes each coefficient negated. So sum
         // >> qlp_shift equals the prediction a decoder forms from the written coefficients, and
         // the residual is the sample minus that prediction.
         subline.residualBuf[ofs] = values[cur] - (int)(sum >> qlp_shift) ;
         ofs++;
         offset += inc;
      }



      // The estimate over residuals from index data_len onward becomes this trial's bestShift and
      // also feeds the bit count.
      int estimate_order = estimateOrder(subline.residualBuf, len,data_len,wastedBits) ;

      int res_bits = header_bits + ResidualCoder.countBits(subline.residualBuf,data_len,1,
              len - data_len,estimate_order) ;

      // encodeSamples2 reads these fields right after each call, so they must be set before
      // returning.
      subline.precision = 15 ;
      subline.bestShift =  estimate_order ;
      subline.qlpShift = qlp_shift ;
      subline.bestBits = res_bits ;


      return res_bits ;
   }

   @SuppressLint("Assert")
   private static int quantizeCoefs(double[] coeffs, int[] out_coess, int order, int erroBits)
   {
      int  i, coeffShift, ll,ul ;
      double mx = 0 ;
      double value = 0.0 ;
      double error = 0.0;

      // With erroBits 15 this is 2^13 - 1 = 8191, so quantized coefficients must fit in
      // -8192..8191.
      coeffShift = (1<<(erroBits-2 ))-1 ;
      ll = (-coeffShift)-1 ;
      ul = coeffShift ;

      for( i = 1;i <= order ;i++ )
      {
         value = coeffs[i] ;

         if( value < 0.0 )
            value *= -1.0 ;
         if( value > mx  )
            mx=value ;
      }

      // Takes the largest shift from 15 down at which the biggest magnitude still fits under ul.
      // For example, mx 1.9 gives 2^12 * 1.9 = 7782 <= 8191, so the shift is 12.
      for( coeffShift=15 ;coeffShift >0;coeffShift--)
         if((int)((1<<coeffShift) * mx ) <= ul)
            break ;

      // Reached only when a raw magnitude already exceeds ul: values are clamped to ll..ul without
      // scaling, and the loop's final shift of 0 is returned.
      if( mx > ul )
      {
         for( i = 1;i <= order ;i++ )
         {
            value = coeffs[i];
            if( (value < 0.0 ? value * -1.0 : value) > ul )
               out_coess[i] = value < 0.0 ? ll : ul ;
            else
               out_coess[i] = (int)(value) ;
         }
      }else
      {
         for( i = 1;i <= order ;i++ )
         {
            // Scales by 2^shift and rounds half away from zero; 0.6 at shift 12 gives 2457.6,
            // which is stored as 2458.
            error = (double)coeffs[i] * (1 << coeffShift);
            out_coess[i] = error  > 0.0 ? (int)(error + 0.5) : (int)(error - 0.5);
         }
      }

      return coeffShift ;
   }

   private static void writeHeader(BitWriter os, int order, int[] coef, int error, int coef_shift, int[] data, int block_size, int pos, int offset)
   {
      // Header byte: a zero pad bit, six type bits 1xxxxx carrying order - 1 (0x21 for order 2),
      // then a zero wasted-bits flag.
      os.writeBits(0,1);
      os.writeBits(0x20 | (order - 1), 6);
      os.writeBits(0, 1);


      // Warm-up samples come before the precision and shift fields, matching the FLAC LPC subframe
      // layout.
      if(order > 0)
         os.writeSamples(data,block_size,pos,offset,order);

      os.writeBits((error - 1), 4); /* (precision - 1) [4 bits]      */

      os.writeBits(coef_shift, 5);     /* 0-31 bit quantization shift   */

      for( int i = 1; i <= order;i++)
         os.writeBits(-coef[i], error);   /* coefficients are written negated */

   }

   private static void encodeSubframe(int[] values, int length,int start,int offset,
                                      BitWriter os,int wastedBits,int best_shift,int precision,
                                      int qlp_shift, int[] qlp_coeff, int[] residual, int best_index,
                                      ResidualCoder rc)
   {
      boolean partition_order = false ;
      byte rice2 = 0 ;

      writeHeader(os,best_index,qlp_coeff,precision,qlp_shift,values,
              wastedBits,start,offset-1) ;

      // A best_shift above 14 selects the five-bit parameter method; the same flag goes to both
      // writeCodingMethod and encode so the two stay in agreement.
      rice2 = (byte) (best_shift > 14 ? 5 : 4);

      partition_order = (rice2 >= 5)? true : false ;
      ResidualCoder.writeCodingMethod(partition_order,(byte)0,os);
      // Residuals start at best_index, which is the order, because the first order samples were
      // already written raw as warm-up.
      rc.encode(residual, best_index, 1,
              length - best_index,os,best_shift, partition_order);
   }

   @Override
   public boolean setFrameHeader(FrameHeader header)
   {
      return super.setFrameHeader(header);
   }

   public int encodeSamples2(int[] samples,int length,int start,int pos,int bit_per_sample,int wasted_bits)
   {
      if( debugLevel > 0)
      {
         System.err.println("Subframe_LPC::encodeSamples(...) : Begin");
         if( LpcSubframe.debugLevel > 10)
         {
            System.err.println("--count : " + length);
            System.err.println("start:skip:offset:::" + start + ":" + pos + ":" + bit_per_sample);
         }
      }

      // si is pos + 1 and serves as the index step between successive samples of this channel in
      // tryPredictor.
      int si =  pos + 1;

      // Buffers are reallocated only when the block length changes; the same length reuses
      // whichever arrays were swapped in last time.
      if(length != lastOrder)
      {
         residualBuf = new int[ length] ;
         bestResidualBuf = new int[ length] ;
         lastOrder = length;
         windowed = new int[ length] ;
      }

      int min_flpc = config.getMinLpcOrder();
      int max_flpc = config.getMaxLpcOrder();
      int cmp_error = 0;
      int index = -1;
      int best_bits = 0 ;
      int best_shift = 0 ;
      int i = 0;
      int best_qlp_shift = 0;
      int best_precision = 0 ;

      int[] t_qlp_coeff = null;
      int[] t_residual = null;
      int[] tmp = null;
      int passes_without_improvement = 2;

      // grow the autocorrelation buffer when the maximum order needs more room
      long[] autoc = autocorr;
      if((autoc == null) ||(autoc.length < max_flpc +1))
      {
         autoc = new long[max_flpc + 1];
         autocorr = autoc;
      }

      //apply window function
      LpcPredictor.applyWindow(samples,length,start,si,windowed);
      // do autocorrelation

      LpcPredictor.autocorrelate(autoc,windowed,length, 0,1,max_flpc);

      // spare buffers; the best trial's buffers are swapped into them
      t_qlp_coeff = bestCoefs ;
      t_residual = bestResidualBuf ;


      // Only a strictly smaller bit count replaces the best, so a tie keeps the higher order that
      // was tried first.
      for(i=max_flpc;i >= min_flpc; i--)
      {
         LpcPredictor.computeCoefficients(predictors[i], autoc);
         cmp_error = tryPredictor(samples,length, start,si,predictors[i],this,wasted_bits);

         // index == -1 accepts the first trial unconditionally, which gives best_bits a real value
         // to compare against.
         if( cmp_error < best_bits || index == -1 )
         {
            best_shift = bestShift ;
            best_precision = precision ;
            best_qlp_shift = qlpShift ;

            // tryPredictor wrote into coefs and residualBuf. Swapping them with the spares keeps
            // the winner intact while the next trial overwrites the former spares.
            tmp = coefs ;
            coefs = t_qlp_coeff ;
            t_qlp_coeff = tmp ;
            tmp = residualBuf ;
            residualBuf = t_residual ;
            t_residual = tmp ;

            index = i;
            passes_without_improvement = 2;
            best_bits = cmp_error;

         }else{
            // Two consecutive orders without improvement end the search. For example, with min 1
            // and max 8, if 8 wins and neither 7 nor 6 beats it, orders below 6 are never tried.
            if( --passes_without_improvement == 0)
               break ;
         }
      }

      // The winner now sits in t_qlp_coeff and t_residual. The assignments below move it into
      // coefs and residualBuf, which getData2 reads, and park the other arrays as spares.
      bestShift = best_shift ;
      precision = best_precision ;
      qlpShift = best_qlp_shift ;

      bestCoefs = coefs ;
      coefs = t_qlp_coeff ;
      this.bestResidualBuf = this.residualBuf ;
      this.residualBuf = t_residual ;
      // These are kept so getData2 can rebuild the bitstream without arguments; samples is stored
      // by reference, so its contents must stay unchanged until then.
      this.samples = samples ;
      this.bitsPerSample = bit_per_sample ;
      this.wastedBits = wasted_bits ;
      this.skip = start;
      this.offset = si ;

      this.bestBits = best_bits ;
      this.bestIndex = index ;


      // Returns the length, not the bit count; the estimate is in bestBits.
      return length;
   }

   public int encodeTo(int[] data, int length, int start, int pos, BitWriter os, int bit_per_sample, int wasted_bits)
   {
      encodeSamples2(data,length,start,pos,bit_per_sample,wasted_bits) ;

      BitWriter tcurr = getData2() ;
      int size = tcurr.getBitCount() ;

      // os takes over the new writer's position, counts, buffer and capacity, replacing whatever
      // it held rather than appending to it.
      os.bytePos = tcurr.bytePos;
      os.bitPos = tcurr.bitPos ;
      os.totalBits = tcurr.totalBits ;
      os.buffer = tcurr.buffer ;
      os.capacity = tcurr.capacity ;
      lastEncodedSize = size;
      return length;
   }

   public int getBestBits(){return this.bestBits ;}

   public BitWriter getData2(){
      // The initial size is bestBits / 8 + 1 bytes; for example, 9000 estimated bits give 1126.
      BitWriter data = new BitWriter(this.bestBits / 8 + 1, bitsPerSample) ;

      // lastOrder is passed as the length because it holds the block length from the last
      // encodeSamples2 call.
      encodeSubframe(this.samples, lastOrder, this.skip,
              this.offset,
              data, this.wastedBits,this.bestShift,
              this.precision,this.qlpShift, this.coefs, this.residualBuf,
              this.bestIndex, this.residualCoder);

      lastEncodedSize = data.getBitCount() ;
      if( debugLevel > 0)
      {
         System.err.println("lastencodedSize setData: "+ lastEncodedSize);
         System.err.println("Subframe_LPC::getData(...): End");
      }



      return data ;
   }

}
