// escape time algorithm

class JuliaZ4 extends Formula {
   int iterate(double zRe, double zIm, double cRe, double cIm){
     double re=zRe, im=zIm, xy, four_x_y;
       double magSqrIm = im * im;
       double magSqrRe = re * re;
       int n = 0;

       do {
           // xy is taken before im is overwritten, because the real part below also needs the old
           // product.
           xy = re * im;
           four_x_y = 4 * xy;
           im = (magSqrRe - magSqrIm) * four_x_y + cIm;
           // Real part of z^4 is (x^2-y^2)^2 - 4x^2y^2; for z=1+i this gives -4 and im gives 0.
           re = (magSqrRe - magSqrIm) * (magSqrRe - magSqrIm) - four_x_y * xy + cRe;
           magSqrRe = re * re;
           magSqrIm = im * im;
           n++;
       } while (magSqrRe + magSqrIm < maxIZI2 && n < MaxIt);
       if (n == MaxIt)
           return maxColor;
       else
           return n % maxColor;
   }
}
