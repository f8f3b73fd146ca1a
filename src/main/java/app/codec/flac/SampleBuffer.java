package app.codec.flac;

import android.annotation.SuppressLint;

// Container class that contains a fixed length(frame size) list of audio samples.
public class SampleBuffer
{
  /**
   * Fields are volatile, so each single write is visible to threads that read them.
   */
  volatile int samples[];
  volatile int count, capacity, channels;
  volatile long startSample;
  volatile BitWriter frame;
  volatile boolean done;
  volatile int bitsWritten;

  /**
   * Copies as many positions as the remaining frame space allows and returns how many did not fit.
   * Each position holds channels+1 ints. A max_frame_size above samples.length/(channels+1)
   * is cut to samples.length/(channels+1).
   */
  @SuppressLint("Assert")
  int appendSamples(int[] samples, int i, int nsamples, int max_frame_size)
  {
    int capacityRemaining = 0;
    int nsamplesThisChannel = 0;

    if(max_frame_size > this.samples.length/(channels+1))
    {
      max_frame_size = this.samples.length/(channels+1);
    }

    // how many samples can the buffer hold ?
    capacityRemaining = max_frame_size - count ;
    nsamplesThisChannel = nsamples < capacityRemaining ? nsamples : capacityRemaining;
    nsamples = nsamples - nsamplesThisChannel;

    // Offsets scale by channels+1: with channels 1 and count 10, copying starts at index 20.
    System.arraycopy(samples, i,this.samples, this.count*(this.channels+1), nsamplesThisChannel*(channels+1));
    this.count += nsamplesThisChannel;

    return nsamples;
  }

  public boolean hasSamples(int bs)
  {
    return count >= bs;
  }

  public void reset(int buffer[], int count, int capacity, int channels, long startSample, BitWriter frame)
  {
    this.samples = buffer;
    this.count  = count;
    this.capacity = capacity;
    this.channels = channels;
    this.startSample = startSample;
    this.frame = frame;
    done = false;
    bitsWritten = 0;

  }
}
