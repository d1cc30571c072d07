/*
 * Mutable BaseState holding two independent int values, first and second, both 0 until set.
 */
package state;

public class PairState extends BaseState {

    private int first, second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
