/*
 * Holds one pattern-lock style: three line colours as strings and four int values for the node
 * images. SetPatternLockData reads all seven from the first entry in the list and passes them to
 * PatternLockView.MyCustomDrawablea. The line colours are colour strings, and that method can swap
 * them for "#00000000" to hide the drawn path.
 */
package garbedor.applock.security.app.locker.model;

import java.io.Serializable;

public class PatternTheme implements Serializable {
    /**
     * The line colour for each state is kept as text, e.g. "#00000000", and not as a parsed colour
     * int.
     */
    private String lineColor;
    private String lineCorrectColor;
    private String lineErrorColor;
    /**
     * The four node values are ints passed unchanged as the node image arguments of
     * MyCustomDrawablea.
     */
    private int nodeCorrectSrc;
    private int nodeErrorSrc;
    private int nodeHighlightSrc;
    private int nodeSrc;

    public PatternTheme(String lineColor, String lineCorrectColor, String lineErrorColor, int nodeCorrectSrc, int nodeErrorSrc, int nodeHighlightSrc, int nodeSrc) {
        this.lineColor = lineColor;
        this.lineCorrectColor = lineCorrectColor;
        this.lineErrorColor = lineErrorColor;
        this.nodeCorrectSrc = nodeCorrectSrc;
        this.nodeErrorSrc = nodeErrorSrc;
        this.nodeHighlightSrc = nodeHighlightSrc;
        this.nodeSrc = nodeSrc;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getLineCorrectColor() {
        return lineCorrectColor;
    }

    public void setLineCorrectColor(String lineCorrectColor) {
        this.lineCorrectColor = lineCorrectColor;
    }

    public String getLineErrorColor() {
        return lineErrorColor;
    }

    public void setLineErrorColor(String lineErrorColor) {
        this.lineErrorColor = lineErrorColor;
    }

    public int getNodeCorrectSrc() {
        return nodeCorrectSrc;
    }

    public void setNodeCorrectSrc(int nodeCorrectSrc) {
        this.nodeCorrectSrc = nodeCorrectSrc;
    }

    public int getNodeErrorSrc() {
        return nodeErrorSrc;
    }

    public void setNodeErrorSrc(int nodeErrorSrc) {
        this.nodeErrorSrc = nodeErrorSrc;
    }

    public int getNodeHighlightSrc() {
        return nodeHighlightSrc;
    }

    public void setNodeHighlightSrc(int nodeHighlightSrc) {
        this.nodeHighlightSrc = nodeHighlightSrc;
    }

    public int getNodeSrc() {
        return nodeSrc;
    }

    public void setNodeSrc(int nodeSrc) {
        this.nodeSrc = nodeSrc;
    }
}
