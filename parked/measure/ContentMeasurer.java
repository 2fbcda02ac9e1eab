package measure;

import content.ContentReader;
import content.RuntimeChecks;
import content.Segment;
import content.Sink;

/**
 * Moves a {@link ContentReader} toward a target position while keeping a {@link Sink} in step with the nodes entered and left.
 */
public abstract class ContentMeasurer {

    /**
     * Moves the reader forward to the position of {@code rangeEnd} and returns the index reached within the enclosing node.
     */
    public static final int measure(ContentReader reader, Segment rangeEnd, Sink output)
    {
        return measureRange(reader, rangeEnd, output);
    }

    /**
     * Only closes groups until the parent contains rangeEnd, calling up() for each node left; it
     * never descends.
     */
    public static final void advance(ContentReader reader, Sink output, int rangeEnd)
    {
       consumeUntil(reader, output, rangeEnd);
    }

    /**
     * Counts the nodes that come before the current position within the nearest enclosing node.
     */
    private static final int leadingWidth(ContentReader reader)
    {
        // Counting stops at the current position.
        int rangeEnd = reader.current();

        // find the nearest enclosing node
        int cursor = reader.parent();

        // Skips non-node groups. The cursor ends at -1 when no node encloses the position, so
        // counting starts at 0.
        while (cursor >= 0 && !reader.isNode(cursor))
        {
            cursor = reader.parentOf(cursor);
        }

        cursor++;

        int width = 0;

        while (cursor < rangeEnd)
        {
            // A group on the path to the current position is entered. Entering a node restarts the
            // count, because widths are per node.
            if (reader.isInGroup(rangeEnd, cursor))
            {
                if (reader.isNode(cursor))
                {
                    width = 0;
                }
                cursor++;
            }
            else
            {
                // Groups off the path are skipped whole: a node counts as one, any other group by
                // its node count.
                width += reader.isNode(cursor) ? 1 : reader.nodeCount(cursor);
                cursor += reader.groupSize(cursor);
            }
        }

        return width;
    }

    private static final int measureRange(ContentReader reader, Segment rangeEnd, Sink output)
    {
        final int rangeEndCursor = reader.indexOf(rangeEnd);

        // The target must lie strictly ahead; the current position or a position behind it fails
        // the check.
        RuntimeChecks.check(reader.current() < rangeEndCursor);

        // Leaves groups first, so the sink sits at the common ancestor before leadingWidth counts
        // from there.
        consumeUntil(reader, output, rangeEndCursor);

        int width = leadingWidth(reader);

        while (reader.current() < rangeEndCursor)
        {
            if (reader.currentGroupContains(rangeEndCursor))
            {
                // enter the group that holds the target, moving the sink down into its node
                if (reader.isAtNode())
                {
                    output.down(
                            reader.node(reader.current())
                    );
                    // Restarts at zero because the index is now relative to the node just entered.
                    width = 0;
                }
                reader.startGroup();
            }
            else
            {
                // The value skipGroup returns is counted toward the index.
                width += reader.skipGroup();
            }
        }

        // The walk must stop exactly on the target, not past it.
        RuntimeChecks.check(reader.current() == rangeEndCursor);

        return width;
    }

    private static final void consumeUntil(ContentReader reader, Sink output, int rangeEnd)
    {
        while (!reader.parentContains(rangeEnd))
        {
            reader.skipToGroupEnd();
            // leaving a node moves the sink up
            if (reader.isNode(reader.parent()))
            {
                output.up();
            }
            reader.endGroup();
        }
    }

}
