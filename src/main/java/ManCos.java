/**
 * Iterates z = c*cos(z) with complex c from the first argument pair, colouring by escape count
 * against |z|^2 below 100000.
 */
class ManCos extends Formula {
   public int iterate(double cRe, double cIm, double zRe, double zIm) {
     double re=zRe,im=zIm;

     double C=0.5*cRe, D=0.5*cIm;
     int n = 0;
     do {
       // z = c * cos(z)
       double exp0 = Math.exp(im);
       double exp1 = 1.0/exp0;
       // sinIm and cosRe are twice the imaginary and real parts of cos(z), offset by halving c
       // into C and D.
       double sinIm = Math.sin(re)*(exp1-exp0);
       double cosRe = Math.cos(re)*(exp0+exp1);
       re = C*cosRe-D*sinIm;
       im = C*sinIm+D*cosRe;
       n++;
     } while (re*re + im*im < 100000 && n < MaxIt);
    if (n == MaxIt)
     	return maxColor;
     else return n % maxColor;
   }
}
