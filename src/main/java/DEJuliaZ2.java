/**
 * Distance estimation zn+1 = zn^2 + c  JULIA
 * dn+1 = zn * dn
 * d is initialised to 0.7 + 0.7i
 * derivative has real and imaginary parts
 */
class DEJuliaZ2 extends Formula {

  public int iterate(double zRe, double zIm, double cRe, double cIm) {
    double re = zRe, im = zIm, magSqrIm, magSqrRe, q, dreal, dim;
    magSqrIm = im * im;
    magSqrRe = re * re;
    dreal = 0.7;
    dim = 0.7;
    int n = 0;
    do {
      // The derivative uses z from before this step, so it must run ahead of the z update.
      q = re * dreal - im * dim;
      dim = im * dreal + re * dim;
      dreal = q;
      im = cIm + 2 * re * im;  //  imaginary part
      re = magSqrRe - magSqrIm + cRe;  // real part
      magSqrIm = im * im;
      magSqrRe = re * re;
      n++;
    } while (magSqrIm + magSqrRe < 100 && n < MaxIt);

    if (n == MaxIt) {
      return maxColor;
    } else {
      double magSqr = magSqrIm + magSqrRe;
      q = Math.sqrt(magSqr/ (dreal * dreal + dim * dim));
      double logZn = Math.log(magSqr);
      // distance estimate from log|z|^2 and |z| / |dz|

      double dE = Math.log(q * logZn);
      // The recurrence omits the true derivative's factor 2; subtracting n·ln 2 restores it in log
      // form.
      dE = dE - n * 0.693;
      dE = -18 * dE;
      // Large distances give negative values, which clamp to colour 0.
      if(dE < 0 ) dE = 0;
      return (int)dE % maxColor;
    }
  }
}
