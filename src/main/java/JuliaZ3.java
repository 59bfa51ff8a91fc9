// Julia for z^3 set. escape time algorithm

class JuliaZ3 extends Formula {
   int iterate(double zRe, double zIm, double cRe, double cIm){
     double re=zRe, im=zIm;
       double magSqrIm = im * im;
       double magSqrRe = re * re;
       int n = 0;

       do {

           // Imaginary part of z^3 is (3x^2 - y^2)y, using the squares from the previous step.
           im = (magSqrRe * 3.0 - magSqrIm) * im + cIm;

           // re has not been reassigned yet, so this is x(x^2 - 3y^2) from the old values.
           re = re * (magSqrRe -3.0 * magSqrIm) + cRe;
           magSqrRe = re * re;
           magSqrIm = im * im;
           n++;
       } while (magSqrRe + magSqrIm < maxIZI2 && n < MaxIt);
       // Only a point that never escaped reaches MaxIt.
       if (n == MaxIt)
           return maxColor;
       else
           return n % maxColor;
   }
}
