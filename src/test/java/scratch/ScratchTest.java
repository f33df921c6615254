package scratch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.elvevia.datumcommon.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScratchTest {
    @Test
    public void inflateAll() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        Set<String> mine = new HashSet<>();
        for (String l : Files.readAllLines(Paths.get("/tmp/a-ui/mylayouts.txt"))) mine.add(l.trim());
        List<String> bad = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            if (!mine.contains(f.getName())) continue;
            try {
                View v = LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), false);
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                bad.add(f.getName() + ": " + c);
            }
        }
        for (String b : bad) System.out.println("BAD " + b);
        System.out.println("checked " + mine.size() + " bad " + bad.size());
    }
}
