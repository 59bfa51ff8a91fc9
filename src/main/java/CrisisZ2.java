/*
 * Escape-time formula for z^2 + c that also records the largest squared
 * magnitude sampled every `period` iterations.  Points that never escape
 * are split into two colours by comparing that maximum with `threshold`.
 */
class CrisisZ2 extends Formula {
  /**
   * A period below 1 truncates to 0 or less, so the countdown never reaches zero and maxMag stays
   * 0.
   */
  public int iterate(double cRe, double cIm, double period, double threshold) {
    double re=0.0, im=0.0, magSqrIm=0.0, magSqrRe=0.0;
    double maxMag=0.0, mag2;
    int index=0;

    int iperiod=(int)period; // sampling period for the maximum
    int countdown=iperiod;  // count down to the next sample

    do {
      // 1. iterate
      im=cIm+2.0*re*im;  //  imaginary part
      // This uses the squares from the previous step, so they are refreshed only after both parts
      // are set.
      re=magSqrRe-magSqrIm+cRe;  // real part
      magSqrIm=im*im;
      magSqrRe=re*re;
      index++;
      mag2=magSqrRe+magSqrIm; // current distance squared from origin

      // 2. sample the maximum
      if (--countdown==0) {  // time to sample
        countdown=iperiod;
        if (maxMag < mag2)  // keep the largest sample
          maxMag=mag2;
      }
    } while(mag2 < maxIZI2 && index < MaxIt);

    // 3. colour
    if(index == MaxIt) {  // did not escape
      if(maxMag > threshold) {
        return maxColor;
      } else {
        return maxColor+1;
      }
    } else {   // escaped
      // Escaped points get colours 0..maxColor-1, never the interior colours maxColor and
      // maxColor+1.
      return(index%maxColor);
    }
  }
}
