// Lambda for z^2 set. escape time algorithm
class LambdaZ2 extends Formula {
	   public int iterate(double pRe, double pIm, double zRe, double zIm) {
	       // c is 1/4 - p^2, for example p=0.5 gives c=0, and the loop iterates z^2 + c from the
	       // given z.
	       double cRe = 0.25-pRe*pRe+pIm*pIm, cIm = -2*pRe*pIm;
	       double re = zRe, im = zIm;
	       double magSqrIm = im * im, magSqrRe = re * re;
	       int n = 0;
           do {
               // im is updated first from the old re, while re uses the previous squares.
               im = 2 * re * im + cIm;
               re = magSqrRe - magSqrIm + cRe;
               magSqrRe = re * re;
               magSqrIm = im * im;
               n++;
           } while (magSqrRe + magSqrIm < maxIZI2 && n < MaxIt);
           if (n == MaxIt) return maxColor;
           else return n % maxColor;
       }
}
