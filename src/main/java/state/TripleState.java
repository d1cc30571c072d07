/*
 * Mutable holder of three independent int values, first, second and third, all 0 until set. Unlike
 * PairState and QuadState, it implements IndicatorAnimator instead of extending BaseState.
 */
package state;

import indicator.IndicatorAnimator;

public class TripleState implements IndicatorAnimator {

    private int second, third, first;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
