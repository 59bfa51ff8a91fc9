class DEstimZ2 extends Formula {

  public int iterate(double x, double y, double scale, double swapXY) {
    double re = 0;
    double im = 0;
    double magSqrIm, magSqrRe, q, dreal, dim;
    magSqrIm = im * im;
    magSqrRe = re * re;
    dreal = 0;// distance estimation d real part
    dim = 0; // distance estimation d imaginary part
    double ca, cb;
    // Zero keeps x as the real part of c; any other value swaps the axes.
    if ( swapXY == 0) {
        ca = x;
        cb = y;
    } else {
        ca = y;
        cb = x;
    }
    int n = 0;

    do {
      // d = 2·z·d + 1 with the old z, so this precedes the z update.
      q = 2 * (re * dreal - im * dim) + 1;
      dim = 2 * (im * dreal + re * dim);
      dreal = q;
      im = cb + 2 * re * im;  //  imaginary part
      re = magSqrRe - magSqrIm + ca;  // real part
      magSqrIm = im * im;
      magSqrRe = re * re;
      n++;
    } while (magSqrIm + magSqrRe < 100 && n < MaxIt);

    if(n == MaxIt) return maxColor;

    q = Math.sqrt((magSqrIm + magSqrRe) / (dreal * dreal + dim * dim));
    double logZn = Math.log(magSqrIm + magSqrRe) ;
    // distance estimate from log|z|^2 and |z| / |dz|
    double dE  = Math.log(logZn * q);
    // scale sets the contrast; far points go negative and clamp to 0.
    dE = -scale * dE;
    if (dE < 0 ) dE = 0;
    return (int)dE % maxColor;

  }
}
