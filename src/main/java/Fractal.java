/*
 * Turns the program's arguments into a formula object and a region, maps each pixel to a point of
 * that region and colours it by the index that formula's iterate returns, then shows the picture
 * in a window. Bad arguments of any kind reach main as IllegalArgumentException
 * (NumberFormatException included) or a reflection failure, and give the usage line and exit code
 * 1.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

// Draws one formula in a window:  java Fractal FORMULA P Q [XMIN YMIN XMAX YMAX]
class Fractal {
  /**
   * Each name is also a class name that draw loads by reflection, so only listed names are loaded.
   */
  static final String[] FORMULAS = {"CrisisZ2", "DEJuliaZ2", "DEstimZ2", "JuliaCos", "JuliaZ3",
      "JuliaZ4", "LambdaZ2", "ManCos", "ManJuR2", "ManZ3", "ManZ4"};
  static final int WIDTH = 600;

  public static void main(String[] args) {
    BufferedImage picture;
    try {
      picture = draw(args);
    } catch (IllegalArgumentException | ReflectiveOperationException e) {
      System.err.println("usage: java Fractal FORMULA P Q [XMIN YMIN XMAX YMAX], FORMULA one of "
          + String.join(" ", FORMULAS));
      System.exit(1);
      // Lets the compiler see that picture is assigned below.
      return;
    }
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new JLabel(new ImageIcon(picture)));
    frame.pack();
    frame.setVisible(true);
  }

  // 0 .. maxColor-1 cycle through the hues, maxColor (inside) is black, maxColor+1 grey
  static Color[] palette(int maxColor) {
    // The two extra slots hold the inside colours, maxColor and maxColor+1.
    Color[] palette = new Color[maxColor + 2];
    for (int i = 0; i < maxColor; i++)
      palette[i] = Color.getHSBColor((float) i / maxColor, 0.8f, 1.0f);
    palette[maxColor] = Color.BLACK;
    palette[maxColor + 1] = Color.GRAY;
    return palette;
  }

  // the picture the window shows, from the program's arguments; y grows upwards
  static BufferedImage draw(String[] args) throws ReflectiveOperationException {
    if ((args.length != 3 && args.length != 7) || !Arrays.asList(FORMULAS).contains(args[0]))
      throw new IllegalArgumentException();
    Formula f = (Formula) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    // With three arguments only P and Q are overwritten, so the region stays -2 -2 2 2.
    double[] v = {0, 0, -2, -2, 2, 2};  // P Q XMIN YMIN XMAX YMAX
    for (int i = 1; i < args.length; i++) v[i - 1] = Double.parseDouble(args[i]);
    // Keeps the region's aspect ratio: -2 0 2 2 gives 600 * 2 / 4 = 300 rows.
    int height = (int) Math.round(WIDTH * (v[5] - v[3]) / (v[4] - v[2]));
    Color[] palette = palette(f.maxColor);
    BufferedImage image = new BufferedImage(WIDTH, height, BufferedImage.TYPE_INT_RGB);
    for (int j = 0; j < height; j++) {
      for (int i = 0; i < WIDTH; i++) {
        // Row 0 is YMAX: in the default region pixel (300, 150) is the point (0, 1).
        double x = v[2] + (v[4] - v[2]) * i / WIDTH, y = v[5] - (v[5] - v[3]) * j / height;
        image.setRGB(i, j, palette[f.iterate(x, y, v[0], v[1])].getRGB());
      }
    }
    return image;
  }
}
