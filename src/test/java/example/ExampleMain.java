package example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README example: does the host app's part of one job under Robolectric and prints what comes back.
 * Run: mvn -B -ntp -q test -Dtest=ExampleMain -Djob=JOB -Dargs="..." (JOB names the class example.JOBExample).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {
    @Test
    public void run() throws Exception {
        String job = System.getProperty("job");
        String args = System.getProperty("args", "");
        Class.forName("example." + job + "Example")
                .getMethod("run", String[].class)
                .invoke(null, (Object) (args.isEmpty() ? new String[0] : args.split(" ")));
    }
}
