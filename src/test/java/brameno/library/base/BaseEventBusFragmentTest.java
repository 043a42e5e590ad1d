/*
 * Hosts a BaseEventBusFragment subclass in a Robolectric FragmentActivity and checks when it is
 * registered on the default EventBus. The subclass counts its initViews calls and the FakeEventBus
 * events it receives, and records whether a view existed at initViews. The activity is driven
 * through pause and stop to show that events reach the fragment only while it is started. A second
 * test shows that turning the bus off before the fragment is added keeps it from ever registering.
 */
package brameno.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import brameno.library.eventbus.FakeEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The event bus fragment that brameno.library's BaseFragment builds on, hosted in a real activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseEventBusFragmentTest {

    public static class PageFragment extends BaseEventBusFragment {
        /**
         * Counted, to prove initViews runs exactly once.
         */
        int initViewsCalls;
        boolean viewAtInitViews;
        int events;

        @Override
        public void initViews() {
            initViewsCalls++;
            viewAtInitViews = getView() != null;
        }

        @Subscribe
        public void onEvent(FakeEventBus event) {
            events++;
        }
    }

    /**
     * Set up to resumed for each test; the tests pause and stop it themselves.
     */
    private ActivityController<FragmentActivity> controller =
        Robolectric.buildActivity(FragmentActivity.class).setup();

    private PageFragment show(PageFragment fragment) {
        // commitNow runs the transaction at once, so the fragment has caught up with the resumed
        // activity when this returns.
        controller.get().getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void receivesEventsOnlyWhileStarted() {
        PageFragment fragment = show(new PageFragment());
        // initViews runs once, in onCreate, before the fragment has a view.
        assertEquals(1, fragment.initViewsCalls);
        assertFalse(fragment.viewAtInitViews);

        EventBus.getDefault().post(new FakeEventBus());
        // EventBus delivers to a default-mode subscriber on the posting thread, so the count can
        // be checked right after post.
        assertEquals(1, fragment.events);

        // Stopping the activity stops the fragment, which unregisters it; the second post finds no
        // subscriber.
        controller.pause().stop();
        EventBus.getDefault().post(new FakeEventBus());
        assertEquals(1, fragment.events);
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void disabledBusLeavesFragmentUnregistered() {
        PageFragment fragment = new PageFragment();
        // Must be set before the fragment is added, since registering happens during its
        // lifecycle.
        fragment.setEventBusEnabled(false);
        show(fragment);

        EventBus.getDefault().post(new FakeEventBus());
        assertEquals(0, fragment.events);
        controller.pause().stop();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
