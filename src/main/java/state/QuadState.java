/*
 * Mutable BaseState holding four independent int values, first through fourth. Each is read and
 * written through its own getter and setter with no validation, and all are 0 until set.
 */
package state;

public class QuadState extends BaseState {

    private int first, second, third, fourth;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }
}
