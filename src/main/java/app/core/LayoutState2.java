/*
 * Holds mutable layout state set directly by its users. toString prints six of the int fields in a
 * LayoutState{...} form and leaves out the three boolean fields.
 */
package app.core;

public final class LayoutState2 {

    public boolean isRecycling;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean isPreLayout;
    public boolean isStopped;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LayoutState{");
        sb.append("mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return HashUtils.appendAndClose(sb, this.endLine, '}');
    }
}
