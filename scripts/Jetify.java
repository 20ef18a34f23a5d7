import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
/** Jetifies one aar/jar (android.support -> androidx): java -cp CP Jetify.java in out */
public class Jetify {
  public static void main(String[] a) {
    Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor(cfg, false, false, false, null, null);
    Set<FileMapping> s = new HashSet<>(); s.add(new FileMapping(new File(a[0]), new File(a[1])));
    p.transform(s, false);
  }
}
