/**
 * Iterates z = scale*cos(z) from the start point, returning maxColor if |z|^2 stays below 100000
 * for MaxIt steps, else steps modulo maxColor.
 */
class JuliaCos extends Formula {
   int iterate(double startRe, double startIm, double scale, double unused){
     double re,im;
     re = startRe;
     im = startIm;
     // Halving scale lets sums of exponentials stand in for twice cosh and sinh.
     double C = 0.5*scale;
     int n = 0;
     do {
       // z = scale * cos(z)
		double exp0 = Math.exp(im);
		double exp1 = 1.0/exp0;
		double sinRe = C*Math.sin(re);
		double cosRe = C*Math.cos(re);
		im = sinRe*(exp1-exp0);
		re = cosRe*(exp0+exp1);
		n++;
      } while (re*re + im*im < 100000 && n < MaxIt);
      if (n == MaxIt) return maxColor; // interior
      else return n % maxColor;
   }
}
