// Base class of the escape-time formulas: iterate returns the colour index of a point,
// 0 .. maxColor-1 for an escaped point, maxColor (and maxColor+1 for CrisisZ2) inside the set.
abstract class Formula {
  int MaxIt = 256;       // iteration limit
  int maxColor = 64;     // number of colours the escape count cycles through
  double maxIZI2 = 4.0;  // bound on |z|^2 past which a point has escaped

  /**
   * x, y is the point of a pixel; p and q are the P and Q arguments.
   */
  abstract int iterate(double x, double y, double p, double q);
}
