/*
 * Adapts a java.util.regex match result to Kotlin's MatchResult. Each accessor reads the held
 * result when it is called, and turns Java's exclusive end index into Kotlin's inclusive IntRange.
 * The inner Groups view reads the same field through the outer instance.
 */
package kotlin.text;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Implements MatchResult by holding a java.util.regex.MatchResult in its field.
 */
final class MatcherMatchResult implements MatchResult {
    /**
     * getRange, getValue, the group values and the Groups view all read this one result.
     */
    private java.util.regex.MatchResult matchResult;

    /**
     * Static accessor that returns the java.util.regex result held by the given instance.
     */
    public static final java.util.regex.MatchResult access$getMatchResult(MatcherMatchResult result) {
        return result.matchResult;
    }

    @Override
    public IntRange getRange() {
        // Example: a match that starts at 2 and ends at 5 covers chars 2, 3 and 4 and gives 2..4;
        // an empty match at 3 gives 3..2.
        return new IntRange(matchResult.start(), matchResult.end() - 1);
    }

    @Override
    public String getValue() {
        return matchResult.group();
    }

    @Override
    public MatchGroupCollection getGroups() {
        // Each call makes a new view that holds no copies of the groups.
        return new Groups();
    }

    @Override
    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>();
        // Index 0 is the whole match, so the list has groupCount + 1 entries, and a group that did
        // not take part becomes the empty string.
        for (int i = 0; i <= matchResult.groupCount(); i++) {
            String group = matchResult.group(i);
            values.add(group == null ? "" : group);
        }
        return values;
    }

    @Override
    public MatchResult.Destructured getDestructured() {
        return new MatchResult.Destructured(this);
    }

    /**
     * Only the result is held, not the matcher that could search on: there is no next match.
     */
    @Override
    public MatchResult next() {
        return null;
    }

    private final class Groups extends AbstractCollection<MatchGroup> implements MatchGroupCollection {
        @Override
        public MatchGroup get(int index) {
            // A group that did not take part gives null, and start and end are read only for
            // groups that did.
            String group = matchResult.group(index);
            return group == null ? null : new MatchGroup(group, new IntRange(matchResult.start(index), matchResult.end(index) - 1));
        }

        @Override
        public Iterator<MatchGroup> iterator() {
            // The iterator first copies every group into a new list, null entries included.
            List<MatchGroup> groups = new ArrayList<>();
            for (int i = 0; i < size(); i++) {
                groups.add(get(i));
            }
            return groups.iterator();
        }

        @Override
        public int size() {
            // Group 0 is counted, so a pattern with two groups has size 3.
            return matchResult.groupCount() + 1;
        }
    }
}
