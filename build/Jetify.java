/*
 * Rewrites each input archive into its output archive: command-line paths are taken in pairs, each
 * pair becomes one FileMapping, and all mappings go to a single Jetifier processor built from the
 * default configuration in one transform call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites the old support-library references of AARs to AndroidX. Usage: Jetify in1.aar out1.aar [in2 out2 ...] */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        Set<FileMapping> mappings = new HashSet<>();
        // Steps two arguments at a time; with an odd count the last path has no partner and is
        // skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(mappings, true, false);
    }
}
