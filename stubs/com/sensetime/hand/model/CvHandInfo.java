// Stand-in for the SenseTime hand-tracking SDK (com.sensetime, a native engine): no engine runs
// here, so tracking never finds a hand.
package com.sensetime.hand.model;

/** One tracked hand: its gesture type and confidence. */
public class CvHandInfo {
    public int handType;
    public float score;

    @Override
    public String toString() {
        return "CvHandInfo{handType=" + handType + ", score=" + score + "}";
    }
}
