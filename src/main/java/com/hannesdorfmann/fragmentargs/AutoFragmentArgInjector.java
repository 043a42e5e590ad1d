/*
 * Chooses, from a fragment's runtime type, which generated builder fills its fields. The
 * instanceof checks run from top to bottom and the first match wins. Each branch casts the target
 * and passes it to a static method of that fragment's builder.
 */
package com.hannesdorfmann.fragmentargs;

import com.jalnorex.karaoke.debug.ui.fragments.MenuFragment;
import com.jalnorex.karaoke.debug.ui.fragments.MenuFragmentBuilder;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragment;
import com.jalnorex.karaoke.debug.ui.fragments.PlayRecordedFragmentBuilder;
import com.jalnorex.karaoke.debug.ui.fragments.PreviewFragment;
import com.jalnorex.karaoke.debug.ui.fragments.PreviewFragmentBuilder;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragment;
import com.jalnorex.karaoke.debug.ui.fragments.RecordingFragmentBuilder;

/**
 * Loaded by FragmentArgs.inject: hands each @FragmentWithArgs fragment to its builder, which reads
 * the arguments into the @Arg fields. Other fragments have no arguments to inject.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        // instanceof also matches subclasses, so a subclass of one of these fragments is handled
        // by that fragment's builder.
        if (target instanceof MenuFragment) {
            MenuFragmentBuilder.injectArguments((MenuFragment) target);
        } else if (target instanceof PlayRecordedFragment) {
            PlayRecordedFragmentBuilder.injectArguments((PlayRecordedFragment) target);
        } else if (target instanceof PreviewFragment) {
            PreviewFragmentBuilder.injectArguments((PreviewFragment) target);
        } else if (target instanceof RecordingFragment) {
            RecordingFragmentBuilder.inject((RecordingFragment) target);
        }
    }
}
