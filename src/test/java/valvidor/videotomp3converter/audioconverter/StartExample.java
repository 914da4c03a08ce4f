/*
 * A Robolectric run that starts MainActivity through a full setup and prints its title and view
 * tree to standard output. It asserts nothing, so it fails only if startup throws.
 */
package valvidor.videotomp3converter.audioconverter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvidor.videotomp3converter.audioconverter.activity.MainActivity;

/** The app's start in its host: opens the home screen as a user would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // setup takes the activity through create, start, resume and visible, the way a launch
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + main.getTitle());
        print(main.findViewById(android.R.id.content));
    }

    /**
     * Walks the tree depth first. A ListView prints its row count and still descends. Button
     * extends TextView, so it is told apart inside that branch.
     */
    private static void print(View view) {
        if (view instanceof ListView)
            System.out.println("List of " + ((ListView) view).getCount() + " files:");
        else if (view instanceof TextView)
            System.out.println((view instanceof Button ? "Button: " : "  ") + ((TextView) view).getText());
        // The instanceof test in the loop condition makes leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
