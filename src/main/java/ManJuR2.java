/**
 * Real z^2 + c where q holds the squared orbit value, escaping once |x| reaches 3.
 */
class ManJuR2 extends Formula {
  public int iterate(double start, double c, double unusedRe, double unusedIm) {
    double q = start*start, r;
    int n = 0;
    do {
      r = (q + c);
      q = r * r;
      n++;
    } while (q < 9 && n < MaxIt);

    if(n == MaxIt) return maxColor;

    return n % maxColor;
  }
}
