import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// Each formula drawn by name, the way the program draws it, on points worked out by hand.
// Pixel (i, j) of the default region -2 -2 2 2 is the point (-2 + i/150, 2 - j/150).
class FractalTest {
  /**
   * 64 is the default maxColor of every formula, so this is the palette draw uses.
   */
  static final Color[] PALETTE = Fractal.palette(64);

  // checks the colour of each {i, j, index} in the picture drawn from args
  static BufferedImage assertIndexes(String args, int[]... pixels) throws Exception {
    // Split on single spaces, the way a shell would pass these arguments to main.
    BufferedImage image = Fractal.draw(args.split(" "));
    for (int[] p : pixels)
      assertEquals(PALETTE[p[2]].getRGB(), image.getRGB(p[0], p[1]), args + " at " + p[0] + "," + p[1]);
    return image;
  }

  @Test
  void manZ3() throws Exception {
    // c = i: i, 0, i, ... stays; c = -2+2i: |z1|^2 = 8 escapes at once
    assertIndexes("ManZ3 0 0", new int[] {300, 150, 64}, new int[] {0, 0, 1});
  }

  @Test
  void manZ4InARegionOfItsOwn() throws Exception {
    // region -2 0 2 2 is 600 x 300, (300, 150) is c = i: i, 1+i, -4+i escapes at 3
    BufferedImage image = assertIndexes("ManZ4 0 0 -2 0 2 2", new int[] {300, 150, 3}, new int[] {300, 299, 64});
    // The height follows the region: 600 * (2 - 0) / (2 - -2) = 300.
    assertEquals(300, image.getHeight());
  }

  @Test
  void juliaZ3() throws Exception {
    // c = i: z = i goes to 0 and back; z = -i goes to 2i, |z|^2 = 4 escapes at once
    assertIndexes("JuliaZ3 0 1", new int[] {300, 150, 64}, new int[] {300, 450, 1});
  }

  @Test
  void juliaZ4() throws Exception {
    // c = i: 0, i, 1+i, -4+i escapes at 3; z = i skips the first step
    assertIndexes("JuliaZ4 0 1", new int[] {300, 300, 3}, new int[] {300, 150, 2});
  }

  @Test
  void manCos() throws Exception {
    // c = i: z = i cosh|z| runs i, 1.54i, 2.44i, 5.77i, 160i, then escapes at 6
    assertIndexes("ManCos 0 0", new int[] {300, 150, 6}, new int[] {300, 300, 64});
  }

  @Test
  void juliaCos() throws Exception {
    // z = 100 cos z: 0 gives 100, real from then on; |100 cos(-2+2i)|^2 = 1.3e5 escapes at once
    assertIndexes("JuliaCos 100 0", new int[] {300, 300, 64}, new int[] {0, 0, 1});
  }

  @Test
  void lambdaZ2() throws Exception {
    // start 0.5+0.5i; p = 1+i: c = 1/4-2i, z1 = 0.25-1.5i, z2 = -1.94-2.75i escapes at 2;
    // p = -1+i: c = 1/4+2i, z1 = 0.25+2.5i escapes at once
    assertIndexes("LambdaZ2 0.5 0.5", new int[] {450, 150, 2}, new int[] {150, 150, 1});
  }

  @Test
  void manJuR2() throws Exception {
    // start 0; c = 1: 1, 2, 5 escapes at 3; c = -1: 0, -1, 0, ... stays
    assertIndexes("ManJuR2 0 0", new int[] {300, 150, 3}, new int[] {300, 450, 64});
  }

  @Test
  void crisisZ2SplitsTheInsideAtTheThreshold() throws Exception {
    // c = 0 never leaves 0 (grey); c = -1 reaches |z|^2 = 1 > 0.5 (black); the corner escapes at once
    assertIndexes("CrisisZ2 1 0.5", new int[] {300, 300, 65}, new int[] {150, 300, 64}, new int[] {0, 0, 1});
  }

  @Test
  void dEstimZ2SwapsXAndY() throws Exception {
    // c = 0.5 escapes at 6 with z = 10.44, dz = 202.5: -10 ln(ln(z^2) z / dz) = 14.19;
    // c = 0.5i stays inside; Q = 1 swaps the two
    assertIndexes("DEstimZ2 10 0", new int[] {375, 300, 14}, new int[] {300, 225, 64});
    assertIndexes("DEstimZ2 10 1", new int[] {300, 225, 14}, new int[] {375, 300, 64});
  }

  @Test
  void dEJuliaZ2() throws Exception {
    // c = 0, z = -1.2 escapes at 4 with z = 18.49, d = 15.25: -18 (ln(ln(z^2) z / d) - 4 * 0.693) = 14.68
    assertIndexes("DEJuliaZ2 0 0", new int[] {120, 300, 14}, new int[] {300, 300, 64});
  }

  @Test
  void everyIndexHasAColourOfItsOwn() {
    // 64 hues plus black and grey. If all 66 are distinct, a wrong index always shows as a wrong
    // colour.
    assertEquals(66, Arrays.stream(PALETTE).distinct().count());
    assertEquals(Color.BLACK, PALETTE[64]);
  }

  @Test
  void badArgumentsPrintTheUsageAndExit1() throws Exception {
    // The directory holding Fractal becomes the classpath of a separate JVM, since main calls
    // System.exit and would end the test JVM.
    String classes = new File(Fractal.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    // These are an unknown formula, too few arguments, and a number that does not parse.
    for (String args : new String[] {"Nope 0 0", "ManZ3 0", "ManZ3 0 x"}) {
      Process run = new ProcessBuilder((System.getProperty("java.home") + "/bin/java -cp " + classes
          + " Fractal " + args).split(" ")).start();
      String err = new String(run.getErrorStream().readAllBytes());
      assertEquals(1, run.waitFor(), args);
      // A single line starting with the usage and listing the formulas.
      assertTrue(err.startsWith("usage:") && err.contains("ManZ4") && err.lines().count() == 1, err);
    }
  }
}
