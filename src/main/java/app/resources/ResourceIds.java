/*
 * Public lookup data with no methods: scalar int constants named RES_ plus a letter and often a
 * digit, and int arrays named ATTRS_ that list hexadecimal codes. Any class can read them by name,
 * since all are public static final. The scalars are small counters from 0 to 64 that repeat
 * freely across names. A value alone therefore never tells which constant produced it. The arrays
 * mix codes from two numeric ranges, those beginning 0x0101 and those beginning 0x7f04, and in
 * each array that holds both, the 0x0101 codes come first.
 */
package app.resources;

/**
 * Each RES_ field is a static final int set from a literal, so Java treats it as a constant
 * variable. javac copies its value into every class that reads it. Changing a number here has no
 * effect on such readers until they are recompiled too. Reading one of these constants also does
 * not trigger this class's initialization. Touching an ATTRS_ array does, because the arrays are
 * built by initializer code.
 */
public final class ResourceIds {

    /**
     * The uppercase names ending in 0 count up by one per letter, from RES_A0 = 9 through RES_Z0 =
     * 34. For example, RES_M0 is 21, which is 9 plus 12 letters after A. Keeping that step matters
     * if code computes one of these values from another instead of naming it.
     */
    public static final int RES_A0 = 9;

    /**
     * The uppercase names ending in 1 run from RES_A1 = 3 up to RES_Q1 = 19, one step per letter.
     * The count then restarts with RES_S1 = 0 and RES_T1 = 1, so a value such as 3 belongs to
     * RES_A1 and to several other constants as well.
     */
    public static final int RES_A1 = 3;

    /**
     * RES_A3 and RES_A4 both hold 2, and RES_D3, RES_D5, RES_N3, RES_N4 and others hold 2 as well.
     * Equal values across names are normal in this class, so a switch over several of these
     * constants would not compile, because its case labels would be duplicates.
     */
    public static final int RES_A3 = 2;

    public static final int RES_A4 = 2;

    /**
     * The uppercase names ending in 6 go 6, 7, 8, 9, 10 for A6 to E6, then jump to RES_F6 = 12 and
     * RES_G6 = 14. Values 11 and 13 are not used in that short run.
     */
    public static final int RES_A6 = 6;

    /**
     * RES_A7 = 42 continues the lowercase series that ends with RES_z7 = 41. RES_A7 through RES_M7
     * then climb one per letter to 54, which gives 42 + 12 = 54 for M.
     */
    public static final int RES_A7 = 42;

    public static final int RES_B0 = 10;

    public static final int RES_B1 = 4;

    /**
     * RES_B2 and RES_C2 are 0 and 1, a two-step run that is separate from the larger counters
     * around it.
     */
    public static final int RES_B2 = 0;

    public static final int RES_B5 = 0;

    public static final int RES_B6 = 7;

    public static final int RES_B7 = 43;

    public static final int RES_C0 = 11;

    public static final int RES_C1 = 5;

    public static final int RES_C2 = 1;

    public static final int RES_C3 = 1;

    public static final int RES_C5 = 1;

    public static final int RES_C6 = 8;

    public static final int RES_C7 = 44;

    /**
     * The single-letter uppercase names RES_D through RES_J count 0 to 6, one per letter. RES_G is
     * 3, three steps after D.
     */
    public static final int RES_D = 0;

    public static final int RES_D0 = 12;

    public static final int RES_D1 = 6;

    public static final int RES_D3 = 2;

    public static final int RES_D5 = 2;

    public static final int RES_D6 = 9;

    public static final int RES_D7 = 45;

    public static final int RES_E = 1;

    public static final int RES_E0 = 13;

    public static final int RES_E1 = 7;

    public static final int RES_E3 = 3;

    public static final int RES_E5 = 3;

    public static final int RES_E6 = 10;

    public static final int RES_E7 = 46;

    public static final int RES_F = 2;

    public static final int RES_F0 = 14;

    public static final int RES_F1 = 8;

    public static final int RES_F3 = 4;

    public static final int RES_F5 = 4;

    public static final int RES_F6 = 12;

    public static final int RES_F7 = 47;

    public static final int RES_G = 3;

    public static final int RES_G0 = 15;

    public static final int RES_G1 = 9;

    /**
     * RES_G2, RES_H2 and RES_I2 run 0, 1, 2. This is a third, independent run of the digit-2
     * names, after the one at B2 and C2.
     */
    public static final int RES_G2 = 0;

    /**
     * The digit-3 names go RES_C3 = 1, D3 = 2, E3 = 3, F3 = 4 and then RES_G3 = 6, so 5 is skipped
     * in this run. From G3 the values rise by one to RES_J3 = 9.
     */
    public static final int RES_G3 = 6;

    public static final int RES_G5 = 5;

    public static final int RES_G6 = 14;

    public static final int RES_G7 = 48;

    public static final int RES_H = 4;

    public static final int RES_H0 = 16;

    public static final int RES_H1 = 10;

    public static final int RES_H2 = 1;

    public static final int RES_H3 = 7;

    public static final int RES_H5 = 6;

    public static final int RES_H7 = 49;

    public static final int RES_I = 5;

    public static final int RES_I0 = 17;

    public static final int RES_I1 = 11;

    public static final int RES_I2 = 2;

    public static final int RES_I3 = 8;

    public static final int RES_I5 = 7;

    /**
     * RES_I6 restarts the digit-6 count at 0 after RES_G6 = 14. RES_J6 is not an int constant
     * here, so the next value in this run is RES_K6.
     */
    public static final int RES_I6 = 0;

    public static final int RES_I7 = 50;

    public static final int RES_J = 6;

    public static final int RES_J0 = 18;

    public static final int RES_J1 = 12;

    public static final int RES_J3 = 9;

    public static final int RES_J7 = 51;

    public static final int RES_K0 = 19;

    public static final int RES_K1 = 13;

    /**
     * RES_K6 through RES_Z6 count 0 to 15, one per letter across the sixteen letters K to Z.
     * RES_Q6 is therefore 6, which is also the value of RES_A6.
     */
    public static final int RES_K6 = 0;

    public static final int RES_K7 = 52;

    /**
     * The single-letter names RES_L through RES_S count 1 to 8. The values overlap those of RES_D
     * to RES_J, so RES_M and RES_F both hold 2.
     */
    public static final int RES_L = 1;

    public static final int RES_L0 = 20;

    public static final int RES_L1 = 14;

    /**
     * From L onward the digit-3 and digit-4 names hold equal values. Each pair from L to U
     * matches, for example L3 = L4 = 0 and U3 = U4 = 9. The digit-4 run goes one letter further,
     * to RES_V4 = 10.
     */
    public static final int RES_L3 = 0;

    public static final int RES_L4 = 0;

    public static final int RES_L6 = 1;

    public static final int RES_L7 = 53;

    public static final int RES_M = 2;

    public static final int RES_M0 = 21;

    public static final int RES_M1 = 15;

    public static final int RES_M3 = 1;

    public static final int RES_M4 = 1;

    public static final int RES_M6 = 2;

    public static final int RES_M7 = 54;

    public static final int RES_N = 3;

    public static final int RES_N0 = 22;

    public static final int RES_N1 = 16;

    public static final int RES_N3 = 2;

    public static final int RES_N4 = 2;

    public static final int RES_N6 = 3;

    /**
     * RES_N7 is 57, although RES_M7 is 54, so 55 and 56 are unused in this run. From N7 the values
     * again rise by one to RES_U7 = 64, the largest scalar in the class.
     */
    public static final int RES_N7 = 57;

    public static final int RES_O = 4;

    public static final int RES_O0 = 23;

    public static final int RES_O1 = 17;

    public static final int RES_O3 = 3;

    public static final int RES_O4 = 3;

    public static final int RES_O6 = 4;

    public static final int RES_O7 = 58;

    public static final int RES_P = 5;

    public static final int RES_P0 = 24;

    public static final int RES_P1 = 18;

    public static final int RES_P3 = 4;

    public static final int RES_P4 = 4;

    public static final int RES_P6 = 5;

    public static final int RES_P7 = 59;

    public static final int RES_Q = 6;

    public static final int RES_Q0 = 25;

    public static final int RES_Q1 = 19;

    public static final int RES_Q3 = 5;

    public static final int RES_Q4 = 5;

    /**
     * RES_Q5 stands alone at 0. No digit-5 name for R or S is declared, and RES_T5 restarts
     * another run at 0.
     */
    public static final int RES_Q5 = 0;

    public static final int RES_Q6 = 6;

    public static final int RES_Q7 = 60;

    public static final int RES_R = 7;

    public static final int RES_R0 = 26;

    public static final int RES_R3 = 6;

    public static final int RES_R4 = 6;

    public static final int RES_R6 = 7;

    public static final int RES_R7 = 61;

    public static final int RES_S = 8;

    public static final int RES_S0 = 27;

    /**
     * RES_S1 and RES_T1 hold 0 and 1, apart from the RES_A1 to RES_Q1 run, which starts at 3.
     */
    public static final int RES_S1 = 0;

    public static final int RES_S3 = 7;

    public static final int RES_S4 = 7;

    public static final int RES_S6 = 8;

    public static final int RES_S7 = 62;

    public static final int RES_T0 = 28;

    public static final int RES_T1 = 1;

    public static final int RES_T3 = 8;

    public static final int RES_T4 = 8;

    /**
     * RES_T5 through RES_Z5 count 0 to 6, so RES_W5 is 3, three letters after T.
     */
    public static final int RES_T5 = 0;

    public static final int RES_T6 = 9;

    public static final int RES_T7 = 63;

    public static final int RES_U0 = 29;

    public static final int RES_U3 = 9;

    public static final int RES_U4 = 9;

    public static final int RES_U5 = 1;

    public static final int RES_U6 = 10;

    public static final int RES_U7 = 64;

    /**
     * RES_V is 0 and no neighbouring single-letter uppercase name follows it. The later RES_X
     * restarts its own count at 0.
     */
    public static final int RES_V = 0;

    public static final int RES_V0 = 30;

    public static final int RES_V4 = 10;

    public static final int RES_V5 = 2;

    public static final int RES_V6 = 11;

    public static final int RES_W0 = 31;

    /**
     * RES_W2 and RES_X2 are 0 and 1, and RES_W3 and RES_X3 hold the same pair. The names RES_Y3
     * and RES_Z3 continue to 3.
     */
    public static final int RES_W2 = 0;

    public static final int RES_W3 = 0;

    public static final int RES_W5 = 3;

    public static final int RES_W6 = 12;

    /**
     * RES_W7 drops back to 0 after RES_U7 = 64. RES_X7 = 1 and RES_Y7 = 2 then follow, so the
     * digit-7 names do not form one ordered sequence.
     */
    public static final int RES_W7 = 0;

    /**
     * RES_X, RES_Y and RES_Z count 0, 1, 2, the third restart among the single-letter uppercase
     * names.
     */
    public static final int RES_X = 0;

    public static final int RES_X0 = 32;

    public static final int RES_X2 = 1;

    public static final int RES_X3 = 1;

    public static final int RES_X5 = 4;

    public static final int RES_X6 = 13;

    public static final int RES_X7 = 1;

    public static final int RES_Y = 1;

    public static final int RES_Y0 = 33;

    public static final int RES_Y3 = 2;

    public static final int RES_Y5 = 5;

    public static final int RES_Y6 = 14;

    public static final int RES_Y7 = 2;

    public static final int RES_Z = 2;

    public static final int RES_Z0 = 34;

    public static final int RES_Z3 = 3;

    public static final int RES_Z5 = 6;

    public static final int RES_Z6 = 15;

    /**
     * The lowercase names ending in 0 run RES_a0 = 3 through RES_n0 = 16, one per letter. RES_q0
     * is again 3, and RES_s0 to RES_z0 give 0, 1, 3, 4, 5, 6, 7, 8. In that last run, 2 is skipped
     * between t0 and u0.
     */
    public static final int RES_a0 = 3;

    /**
     * The lowercase names ending in 1 go 35, 36, 37 for a1 to c1, then 39, 40, 41 for d1 to f1.
     * Later short runs restart at 0, such as h1 to n1 at 0 to 6, q1 and r1 at 0 and 1, and t1 to
     * v1 at 0 to 2.
     */
    public static final int RES_a1 = 35;

    public static final int RES_a4 = 4;

    /**
     * RES_a6 through RES_s6 count 7 to 25. RES_u6 to RES_z6 restart at 0 and reach 5.
     */
    public static final int RES_a6 = 7;

    /**
     * RES_a7 through RES_z7 count 16 to 41, one per letter, so RES_k7 is 16 + 10 = 26. Together
     * with RES_A7 to RES_M7, this forms one unbroken run from 16 to 54.
     */
    public static final int RES_a7 = 16;

    public static final int RES_b0 = 4;

    public static final int RES_b1 = 36;

    public static final int RES_b4 = 5;

    public static final int RES_b6 = 8;

    public static final int RES_b7 = 17;

    public static final int RES_c0 = 5;

    public static final int RES_c1 = 37;

    public static final int RES_c3 = 0;

    public static final int RES_c4 = 6;

    public static final int RES_c6 = 9;

    public static final int RES_c7 = 18;

    public static final int RES_d0 = 6;

    /**
     * RES_d1 is 39 while RES_c1 is 37, so 38 does not occur among the lowercase digit-1 names.
     */
    public static final int RES_d1 = 39;

    public static final int RES_d4 = 10;

    public static final int RES_d6 = 10;

    public static final int RES_d7 = 19;

    public static final int RES_e0 = 7;

    public static final int RES_e1 = 40;

    /**
     * RES_e3 through RES_u3 count 0 to 16, one per letter. RES_v3 then jumps to 19 and RES_w3 to
     * 20, leaving 17 and 18 unused.
     */
    public static final int RES_e3 = 0;

    public static final int RES_e4 = 11;

    public static final int RES_e5 = 0;

    public static final int RES_e6 = 11;

    public static final int RES_e7 = 20;

    public static final int RES_f0 = 8;

    public static final int RES_f1 = 41;

    public static final int RES_f3 = 1;

    public static final int RES_f6 = 12;

    public static final int RES_f7 = 21;

    public static final int RES_g0 = 9;

    /**
     * RES_g2 and RES_h2 are 0 and 1. RES_j2 through RES_v2 then count 0 to 12, and RES_w2 = 15 and
     * RES_x2 = 16 follow after a gap.
     */
    public static final int RES_g2 = 0;

    public static final int RES_g3 = 2;

    public static final int RES_g4 = 0;

    public static final int RES_g6 = 13;

    public static final int RES_g7 = 22;

    public static final int RES_h0 = 10;

    public static final int RES_h1 = 0;

    public static final int RES_h2 = 1;

    public static final int RES_h3 = 3;

    public static final int RES_h4 = 1;

    public static final int RES_h6 = 14;

    public static final int RES_h7 = 23;

    public static final int RES_i0 = 11;

    public static final int RES_i1 = 1;

    public static final int RES_i3 = 4;

    public static final int RES_i6 = 15;

    public static final int RES_i7 = 24;

    public static final int RES_j0 = 12;

    public static final int RES_j1 = 2;

    public static final int RES_j2 = 0;

    public static final int RES_j3 = 5;

    public static final int RES_j4 = 0;

    public static final int RES_j6 = 16;

    public static final int RES_j7 = 25;

    public static final int RES_k0 = 13;

    public static final int RES_k1 = 3;

    public static final int RES_k2 = 1;

    public static final int RES_k3 = 6;

    public static final int RES_k4 = 1;

    /**
     * RES_k5 is 0 on its own. RES_n5 begins the longer lowercase digit-5 run, also at 0.
     */
    public static final int RES_k5 = 0;

    public static final int RES_k6 = 17;

    public static final int RES_k7 = 26;

    /**
     * The single-letter lowercase names RES_l through RES_s count 0 to 7. RES_v and RES_w restart
     * at 0 and 1.
     */
    public static final int RES_l = 0;

    public static final int RES_l0 = 14;

    public static final int RES_l1 = 4;

    public static final int RES_l2 = 2;

    public static final int RES_l3 = 7;

    public static final int RES_l6 = 18;

    public static final int RES_l7 = 27;

    public static final int RES_m = 1;

    public static final int RES_m0 = 15;

    public static final int RES_m1 = 5;

    public static final int RES_m2 = 3;

    public static final int RES_m3 = 8;

    public static final int RES_m4 = 0;

    public static final int RES_m6 = 19;

    public static final int RES_m7 = 28;

    public static final int RES_n = 2;

    public static final int RES_n0 = 16;

    public static final int RES_n1 = 6;

    public static final int RES_n2 = 4;

    public static final int RES_n3 = 9;

    public static final int RES_n4 = 1;

    /**
     * RES_n5 through RES_w5 count 0 to 9, one per letter, so RES_r5 is 4.
     */
    public static final int RES_n5 = 0;

    public static final int RES_n6 = 20;

    public static final int RES_n7 = 29;

    public static final int RES_o = 3;

    public static final int RES_o2 = 5;

    public static final int RES_o3 = 10;

    public static final int RES_o5 = 1;

    public static final int RES_o6 = 21;

    public static final int RES_o7 = 30;

    public static final int RES_p = 4;

    public static final int RES_p2 = 6;

    public static final int RES_p3 = 11;

    public static final int RES_p4 = 0;

    public static final int RES_p5 = 2;

    public static final int RES_p6 = 22;

    public static final int RES_p7 = 31;

    public static final int RES_q = 5;

    public static final int RES_q0 = 3;

    public static final int RES_q1 = 0;

    public static final int RES_q2 = 7;

    public static final int RES_q3 = 12;

    public static final int RES_q4 = 1;

    public static final int RES_q5 = 3;

    public static final int RES_q6 = 23;

    public static final int RES_q7 = 32;

    public static final int RES_r = 6;

    public static final int RES_r1 = 1;

    public static final int RES_r2 = 8;

    public static final int RES_r3 = 13;

    public static final int RES_r4 = 2;

    public static final int RES_r5 = 4;

    public static final int RES_r6 = 24;

    public static final int RES_r7 = 33;

    public static final int RES_s = 7;

    public static final int RES_s0 = 0;

    public static final int RES_s2 = 9;

    public static final int RES_s3 = 14;

    public static final int RES_s5 = 5;

    public static final int RES_s6 = 25;

    public static final int RES_s7 = 34;

    public static final int RES_t0 = 1;

    public static final int RES_t1 = 0;

    public static final int RES_t2 = 10;

    public static final int RES_t3 = 15;

    public static final int RES_t4 = 0;

    public static final int RES_t5 = 6;

    public static final int RES_t7 = 35;

    public static final int RES_u0 = 3;

    public static final int RES_u1 = 1;

    public static final int RES_u2 = 11;

    public static final int RES_u3 = 16;

    public static final int RES_u4 = 1;

    public static final int RES_u5 = 7;

    public static final int RES_u6 = 0;

    public static final int RES_u7 = 36;

    public static final int RES_v = 0;

    public static final int RES_v0 = 4;

    public static final int RES_v1 = 2;

    public static final int RES_v2 = 12;

    /**
     * RES_v3 = 19 follows RES_u3 = 16, so a loop that assumes consecutive digit-3 values would
     * miss 17 and 18.
     */
    public static final int RES_v3 = 19;

    public static final int RES_v4 = 2;

    public static final int RES_v5 = 8;

    public static final int RES_v6 = 1;

    public static final int RES_v7 = 37;

    public static final int RES_w = 1;

    public static final int RES_w0 = 5;

    /**
     * RES_w2 = 15 follows RES_v2 = 12, leaving 13 and 14 unused among these names.
     */
    public static final int RES_w2 = 15;

    public static final int RES_w3 = 20;

    public static final int RES_w5 = 9;

    public static final int RES_w6 = 2;

    public static final int RES_w7 = 38;

    public static final int RES_x0 = 6;

    public static final int RES_x1 = 0;

    public static final int RES_x2 = 16;

    public static final int RES_x6 = 3;

    public static final int RES_x7 = 39;

    public static final int RES_y0 = 7;

    public static final int RES_y1 = 1;

    public static final int RES_y3 = 0;

    public static final int RES_y4 = 0;

    public static final int RES_y6 = 4;

    public static final int RES_y7 = 40;

    public static final int RES_z0 = 8;

    public static final int RES_z1 = 2;

    public static final int RES_z2 = 0;

    public static final int RES_z3 = 1;

    public static final int RES_z4 = 1;

    public static final int RES_z6 = 5;

    public static final int RES_z7 = 41;

    /**
     * Each ATTRS_ array is created once, during class initialization. The final keyword fixes only
     * which array the field refers to. This one has 29 entries, so its valid positions are 0 to
     * 28. Its entries are in strictly ascending order, which is what Arrays.binarySearch needs to
     * find a code.
     */
    public static final int[] ATTRS_a = new int[]{0x7f04004f, 0x7f040056, 0x7f040057, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f040162, 0x7f040174, 0x7f040175, 0x7f040191, 0x7f0401ee, 0x7f0401f6, 0x7f0401ff, 0x7f040200, 0x7f040204, 0x7f04021a, 0x7f04022d, 0x7f0402af, 0x7f040375, 0x7f0403be, 0x7f0403c5, 0x7f0403c6, 0x7f04046c, 0x7f040470, 0x7f0404dd, 0x7f0404e9};

    /**
     * ATTRS_b holds a single code, so its only valid position is 0. That same code is also the
     * first entry of ATTRS_b2 and ATTRS_U2.
     */
    public static final int[] ATTRS_b = new int[]{0x010100b3};

    public static final int[] ATTRS_c = new int[]{0x0101013f};

    /**
     * ATTRS_d has length 0. Any read of an element throws ArrayIndexOutOfBoundsException, while a
     * loop over it runs zero times.
     */
    public static final int[] ATTRS_d = new int[]{};

    /**
     * Five of the six entries in ATTRS_e also appear in ATTRS_a: 0x7f04004f, 0x7f040056,
     * 0x7f0401ee, 0x7f040470 and 0x7f0404e9. The sixth, 0x7f0400de, does not.
     */
    public static final int[] ATTRS_e = new int[]{0x7f04004f, 0x7f040056, 0x7f0400de, 0x7f0401ee, 0x7f040470, 0x7f0404e9};

    public static final int[] ATTRS_f = new int[]{0x7f0401a7, 0x7f040220};

    public static final int[] ATTRS_g = new int[]{0x010100f2, 0x7f04008b, 0x7f04008c, 0x7f0402a4, 0x7f0402a5, 0x7f040371, 0x7f040437, 0x7f040443};

    /**
     * ATTRS_h and ATTRS_L5 list the same six codes in the same order, but each is its own array
     * object. Arrays.equals reports them equal, while == is false.
     */
    public static final int[] ATTRS_h = new int[]{0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};

    public static final int[] ATTRS_i = new int[]{0x010100d0, 0x01010199};

    public static final int[] ATTRS_j = new int[]{0x01010199, 0x01010449, 0x0101044a, 0x0101044b};

    public static final int[] ATTRS_k = new int[]{0x010100d4, 0x0101048f, 0x01010540, 0x7f040191, 0x7f0401a8, 0x7f04029a, 0x7f04029b, 0x7f040466};

    /**
     * ATTRS_t has four entries, at positions 0 to 3, all in the 0x7f04 range and ascending.
     */
    public static final int[] ATTRS_t = new int[]{0x7f040460, 0x7f040461, 0x7f040463, 0x7f040464};

    public static final int[] ATTRS_u = new int[]{0x7f040296, 0x7f040297};

    public static final int[] ATTRS_x = new int[]{0x01010119, 0x7f040457, 0x7f0404db, 0x7f0404dc};

    public static final int[] ATTRS_y = new int[]{0x01010142, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8};

    /**
     * ATTRS_z, ATTRS_A, ATTRS_r0, ATTRS_s4, ATTRS_V7 and ATTRS_a8 all begin with 0x01010034.
     * Position 0 therefore holds the same code in each of them.
     */
    public static final int[] ATTRS_z = new int[]{0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393};

    public static final int[] ATTRS_A = new int[]{0x01010034, 0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04004b, 0x7f040181, 0x7f040182, 0x7f040183, 0x7f040184, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f040194, 0x7f0401c0, 0x7f0401d8, 0x7f0401e1, 0x7f040247, 0x7f04029d, 0x7f040499, 0x7f0404bb};

    /**
     * ATTRS_B is one of the longest arrays here. It opens with two 0x0101 codes and is followed by
     * many 0x7f04 codes, several of them in unbroken runs such as 0x7f040535 through 0x7f04053e.
     */
    public static final int[] ATTRS_B = new int[]{0x01010057, 0x010100ae, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040023, 0x7f040024, 0x7f040025, 0x7f040026, 0x7f040027, 0x7f040028, 0x7f04002e, 0x7f040031, 0x7f040032, 0x7f040033, 0x7f040034, 0x7f040046, 0x7f040072, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f04008e, 0x7f04008f, 0x7f0400aa, 0x7f0400b4, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400f3, 0x7f0400f4, 0x7f0400fb, 0x7f040123, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040179, 0x7f04017b, 0x7f04018b, 0x7f04018c, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f0401ff, 0x7f040211, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f0403bd, 0x7f0403bf, 0x7f0403d4, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f04040a, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04044f, 0x7f040450, 0x7f040478, 0x7f0404a4, 0x7f0404a6, 0x7f0404a7, 0x7f0404a8, 0x7f0404aa, 0x7f0404ab, 0x7f0404ac, 0x7f0404ad, 0x7f0404b5, 0x7f0404b6, 0x7f0404ee, 0x7f0404f3, 0x7f0404f6, 0x7f0404f7, 0x7f040527, 0x7f040535, 0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e};

    public static final int[] ATTRS_C = new int[]{0x7f040050, 0x7f04005a, 0x7f04005c, 0x7f040201, 0x7f040331, 0x7f04037b, 0x7f040526};

    public static final int[] ATTRS_K = new int[]{0x01010139, 0x7f0401f4, 0x7f04021b, 0x7f040340, 0x7f04042d, 0x7f04042f, 0x7f0404ff, 0x7f040502, 0x7f040504};

    public static final int[] ATTRS_T = new int[]{0x7f040058, 0x7f040191, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401f7, 0x7f040387, 0x7f040389, 0x7f04038a};

    public static final int[] ATTRS_U = new int[]{0x7f040228};

    public static final int[] ATTRS_W = new int[]{0x0101011f, 0x01010440, 0x7f040058, 0x7f040065, 0x7f040066, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f0401e7, 0x7f040387, 0x7f040389, 0x7f04038a, 0x7f04038d, 0x7f040413, 0x7f040416};

    public static final int[] ATTRS_o0 = new int[]{0x7f040037};

    /**
     * ATTRS_p0 shares 0x7f04011a, 0x7f04011b, 0x7f04011d, 0x7f04011e and 0x7f040120 with ATTRS_x5.
     * ATTRS_x5 also holds 0x7f04011c and 0x7f04011f, which fill the gaps in that run.
     */
    public static final int[] ATTRS_p0 = new int[]{0x0101013f, 0x01010140, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04011a, 0x7f04011b, 0x7f04011d, 0x7f04011e, 0x7f040120};

    public static final int[] ATTRS_r0 = new int[]{0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400ae, 0x7f0400af, 0x7f0400b2, 0x7f0400b3, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6, 0x7f0400c8, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f04019f, 0x7f0401f5, 0x7f040205, 0x7f040209, 0x7f0403ec, 0x7f040413, 0x7f040416, 0x7f040434, 0x7f0404b7, 0x7f0404c0};

    /**
     * ATTRS_g1 and ATTRS_x3 both contain 0x7f04040f and 0x7f040445. Their first entries differ by
     * one, 0x7f0400ad against 0x7f0400ac.
     */
    public static final int[] ATTRS_g1 = new int[]{0x7f0400ad, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f04040f, 0x7f040444, 0x7f040445};

    public static final int[] ATTRS_o1 = new int[]{0x7f04021c, 0x7f04021e, 0x7f04021f};

    public static final int[] ATTRS_p1 = new int[]{0x7f0400d3, 0x7f0400d6};

    public static final int[] ATTRS_s1 = new int[]{0x7f0400d4, 0x7f040329, 0x7f040410};

    public static final int[] ATTRS_w1 = new int[]{0x7f0400e2, 0x7f0400e3, 0x7f040121, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b3, 0x7f0401e3, 0x7f040337, 0x7f040400, 0x7f040402, 0x7f040467, 0x7f0404dd, 0x7f0404df, 0x7f0404e0, 0x7f0404ec};

    public static final int[] ATTRS_R1 = new int[]{0x7f040250, 0x7f040251};

    public static final int[] ATTRS_U1 = new int[]{0x010101a5, 0x0101031f, 0x01010647, 0x7f040038, 0x7f040242};

    public static final int[] ATTRS_V1 = new int[]{0x01010107, 0x7f040089, 0x7f040090, 0x7f040091};

    /**
     * ATTRS_W1, ATTRS_X1, ATTRS_Z1 and ATTRS_S2 all start with 0x010100c4. Each contains a long,
     * mostly consecutive run of codes from 0x7f040252 upward. They differ in a few entries, so a
     * position in one does not hold the same code in another.
     */
    public static final int[] ATTRS_W1 = new int[]{0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003b, 0x7f04003c, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f0400a6, 0x7f04010f, 0x7f040110, 0x7f040180, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401e9, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040281, 0x7f040282, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028f, 0x7f040299, 0x7f04036b, 0x7f04036c, 0x7f040396, 0x7f0403b3, 0x7f0403bb, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f040507, 0x7f040509, 0x7f04050b, 0x7f04052c};

    public static final int[] ATTRS_X1 = new int[]{0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f0400a6, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f04010c, 0x7f04010f, 0x7f040110, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401e9, 0x7f040249, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040281, 0x7f040282, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028f, 0x7f040294, 0x7f040299};

    public static final int[] ATTRS_Y1 = new int[]{0x7f040112, 0x7f0403b7};

    /**
     * Unlike ATTRS_W1, ATTRS_Z1 omits 0x7f040264 and 0x7f04027b from its long run. Every later
     * entry therefore sits at a lower position than the same code in ATTRS_W1.
     */
    public static final int[] ATTRS_Z1 = new int[]{0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003b, 0x7f04003c, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f0400a6, 0x7f04010b, 0x7f04010f, 0x7f040110, 0x7f040170, 0x7f040180, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401e9, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040281, 0x7f040282, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028f, 0x7f040299, 0x7f04036b, 0x7f04036c, 0x7f040396, 0x7f0403b3, 0x7f0403bb, 0x7f0403d0, 0x7f040509, 0x7f04050b};

    public static final int[] ATTRS_a2 = new int[]{0x7f040241, 0x7f040465};

    public static final int[] ATTRS_b2 = new int[]{0x010100b3, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040280, 0x7f04028d, 0x7f04028e};

    public static final int[] ATTRS_c2 = new int[]{0x7f040044, 0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f04033e};

    public static final int[] ATTRS_d2 = new int[]{0x7f040042, 0x7f040043, 0x7f04005d, 0x7f0400e5, 0x7f040185, 0x7f0401e6, 0x7f04044e, 0x7f0404ca};

    public static final int[] ATTRS_e2 = new int[]{0x7f0400e1, 0x7f040191, 0x7f0401b1, 0x7f0401f5, 0x7f040434, 0x7f040441};

    public static final int[] ATTRS_f2 = new int[]{0x7f040063, 0x7f040064};

    public static final int[] ATTRS_i2 = new int[]{0x0101000e, 0x7f040058, 0x7f040059, 0x7f040071, 0x7f040191, 0x7f04019f, 0x7f0401b9, 0x7f0401ba, 0x7f0401f5, 0x7f040202, 0x7f040335, 0x7f0403c4, 0x7f0403ec, 0x7f040413, 0x7f040416, 0x7f040434, 0x7f040521};

    /**
     * ATTRS_y2 holds only 0x7f040063, which is also the first of the two entries in ATTRS_f2.
     */
    public static final int[] ATTRS_y2 = new int[]{0x7f040063};

    public static final int[] ATTRS_A2 = new int[]{0x7f040236, 0x7f04029e};

    public static final int[] ATTRS_D2 = new int[]{0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df};

    public static final int[] ATTRS_E2 = new int[]{0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401d7, 0x7f0401e0, 0x7f0401e1, 0x7f0401e2, 0x7f040510};

    public static final int[] ATTRS_F2 = new int[]{0x01010109, 0x01010200, 0x7f0401e4};

    public static final int[] ATTRS_J2 = new int[]{0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

    public static final int[] ATTRS_K2 = new int[]{0x010101a5, 0x01010514};

    public static final int[] ATTRS_L2 = new int[]{0x7f04003a, 0x7f04006e, 0x7f040082, 0x7f040122, 0x7f040159, 0x7f040212, 0x7f040213, 0x7f040214, 0x7f040215, 0x7f040385, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f04052e};

    /**
     * All four codes in ATTRS_M2 also appear in ATTRS_W. ATTRS_T contains the first three of them,
     * 0x7f040387, 0x7f040389 and 0x7f04038a.
     */
    public static final int[] ATTRS_M2 = new int[]{0x7f040387, 0x7f040389, 0x7f04038a, 0x7f04038d};

    public static final int[] ATTRS_N2 = new int[]{0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04015b, 0x7f0401e5, 0x7f04036b, 0x7f04036d, 0x7f040507, 0x7f040509, 0x7f04050b};

    /**
     * ATTRS_O2 and ATTRS_Q2 each have 21 entries and match in their first 16. After that, ATTRS_O2
     * ends with 0x7f040530 to 0x7f040534, while ATTRS_Q2 ends with 0x7f04052f to 0x7f040533.
     */
    public static final int[] ATTRS_O2 = new int[]{0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04015b, 0x7f0401e5, 0x7f04036b, 0x7f04036d, 0x7f040509, 0x7f04050b, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534};

    public static final int[] ATTRS_P2 = new int[]{0x7f04015b, 0x7f040180, 0x7f0401e5, 0x7f04023f, 0x7f04036d, 0x7f040396, 0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b, 0x7f040446, 0x7f040509};

    public static final int[] ATTRS_Q2 = new int[]{0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04015b, 0x7f0401e5, 0x7f04036b, 0x7f04036d, 0x7f040509, 0x7f04050b, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533};

    public static final int[] ATTRS_R2 = new int[]{0x7f0401e5, 0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f04037d, 0x7f04037f, 0x7f040380, 0x7f04050d, 0x7f04050e, 0x7f04050f, 0x7f040529, 0x7f04052a, 0x7f04052b};

    /**
     * ATTRS_S2 skips 0x7f040274 inside its long run, between 0x7f040273 and 0x7f040275. It ends
     * with four codes from 0x7f040334 to 0x7f040343 that the other large arrays do not hold.
     */
    public static final int[] ATTRS_S2 = new int[]{0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f0400a6, 0x7f04010f, 0x7f040110, 0x7f0401e9, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040281, 0x7f040282, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028f, 0x7f040299, 0x7f040334, 0x7f040339, 0x7f04033f, 0x7f040343};

    public static final int[] ATTRS_T2 = new int[]{0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f040175, 0x7f04017a, 0x7f04033a, 0x7f040433};

    public static final int[] ATTRS_U2 = new int[]{0x010100b3, 0x010100f4, 0x010100f5, 0x01010181};

    public static final int[] ATTRS_V2 = new int[]{0x7f040219, 0x7f04021d};

    public static final int[] ATTRS_Y2 = new int[]{0x010102ac, 0x010102ad};

    public static final int[] ATTRS_Z2 = new int[]{0x7f040051, 0x7f040052, 0x7f040053, 0x7f040054};

    public static final int[] ATTRS_a3 = new int[]{0x7f040312, 0x7f040313, 0x7f040314, 0x7f040315, 0x7f040316};

    public static final int[] ATTRS_b3 = new int[]{0x01010220};

    public static final int[] ATTRS_d3 = new int[]{0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040058, 0x7f040059, 0x7f04012b, 0x7f040191, 0x7f040204, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f04020a, 0x7f04020b, 0x7f0403ec, 0x7f040413, 0x7f040416, 0x7f040468, 0x7f040469};

    public static final int[] ATTRS_x3 = new int[]{0x7f0400ac, 0x7f04040f, 0x7f040445};

    public static final int[] ATTRS_B3 = new int[]{0x0101020d, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04037a, 0x7f0403d5, 0x7f04053f, 0x7f040540, 0x7f040541};

    public static final int[] ATTRS_K3 = new int[]{0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040226, 0x7f04022f, 0x7f040230, 0x7f040237, 0x7f040238, 0x7f04023c};

    public static final int[] ATTRS_V3 = new int[]{0x010101e5, 0x7f040097, 0x7f0400ae, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0403ec, 0x7f040413, 0x7f040416, 0x7f040462, 0x7f040468, 0x7f040469};

    /**
     * ATTRS_f4 and ATTRS_i4 hold the same two codes, 0x7f040090 and 0x7f040522, in separate array
     * objects. ATTRS_P5 holds just the second of those codes.
     */
    public static final int[] ATTRS_f4 = new int[]{0x7f040090, 0x7f040522};

    public static final int[] ATTRS_i4 = new int[]{0x7f040090, 0x7f040522};

    /**
     * The pair 0x7f040413 and 0x7f040416 in ATTRS_l4 also occurs, adjacent, in many larger arrays
     * here, including ATTRS_r0, ATTRS_i2, ATTRS_d3, ATTRS_V3, ATTRS_x5, ATTRS_X4 and ATTRS_J6.
     */
    public static final int[] ATTRS_l4 = new int[]{0x7f040413, 0x7f040416};

    /**
     * ATTRS_o4 and ATTRS_s4 differ only at position 0 and share their last two entries, 0x0101057f
     * and 0x7f04029d.
     */
    public static final int[] ATTRS_o4 = new int[]{0x010104b6, 0x0101057f, 0x7f04029d};

    public static final int[] ATTRS_s4 = new int[]{0x01010034, 0x0101057f, 0x7f04029d};

    public static final int[] ATTRS_w4 = new int[]{0x7f0400d5, 0x7f040240};

    public static final int[] ATTRS_x4 = new int[]{0x7f040374, 0x7f04046d, 0x7f0404de};

    public static final int[] ATTRS_B4 = new int[]{0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0};

    public static final int[] ATTRS_C4 = new int[]{0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040015, 0x7f040029, 0x7f04002b, 0x7f040039, 0x7f040113, 0x7f04020a, 0x7f04020b, 0x7f04037c, 0x7f04042e, 0x7f0404f9};

    public static final int[] ATTRS_D4 = new int[]{0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f0403c3, 0x7f04046a};

    public static final int[] ATTRS_E4 = new int[]{0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353};

    public static final int[] ATTRS_F4 = new int[]{0x7f04003b, 0x7f04003c, 0x7f040180, 0x7f04036a, 0x7f04036c, 0x7f040396, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f040509};

    public static final int[] ATTRS_G4 = new int[]{0x7f04037e, 0x7f040381};

    public static final int[] ATTRS_H4 = new int[]{0x7f040040, 0x7f04015a, 0x7f040249, 0x7f040354, 0x7f04036b, 0x7f040435};

    public static final int[] ATTRS_I4 = new int[]{0x7f04016a, 0x7f04024a};

    public static final int[] ATTRS_J4 = new int[]{0x7f040496, 0x7f040497, 0x7f040498};

    public static final int[] ATTRS_K4 = new int[]{0x7f040058, 0x7f040191, 0x7f040225, 0x7f04022a, 0x7f04022b, 0x7f04022e, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f040246, 0x7f04033c};

    public static final int[] ATTRS_W4 = new int[]{0x7f0401ed, 0x7f04033d};

    public static final int[] ATTRS_X4 = new int[]{0x010100d4, 0x010100dd, 0x0101011f, 0x7f040191, 0x7f0401ed, 0x7f040225, 0x7f040227, 0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040239, 0x7f04023c, 0x7f04033c, 0x7f040413, 0x7f040416};

    public static final int[] ATTRS_Y4 = new int[]{0x7f0400d2, 0x7f040495};

    public static final int[] ATTRS_Z4 = new int[]{0x7f040045, 0x7f04017c, 0x7f04017e, 0x7f04017f, 0x7f04029c, 0x7f04032e, 0x7f040338, 0x7f040370, 0x7f040378, 0x7f040383, 0x7f0403f9, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc};

    public static final int[] ATTRS_a5 = new int[]{0x01010176, 0x010102c9, 0x7f040384};

    public static final int[] ATTRS_b5 = new int[]{0x7f04045f};

    public static final int[] ATTRS_c5 = new int[]{0x010100dc, 0x0101031f, 0x7f040274, 0x7f04036b, 0x7f04052c};

    public static final int[] ATTRS_d5 = new int[]{0x7f040329};

    public static final int[] ATTRS_f5 = new int[]{0x7f040341, 0x7f040525};

    public static final int[] ATTRS_g5 = new int[]{0x7f040386, 0x7f04038c};

    public static final int[] ATTRS_h5 = new int[]{0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f04024b, 0x7f0403eb, 0x7f04044d, 0x7f040458};

    public static final int[] ATTRS_i5 = new int[]{0x7f040222};

    public static final int[] ATTRS_j5 = new int[]{0x7f04006a};

    public static final int[] ATTRS_l5 = new int[]{0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0400d7, 0x7f04010a, 0x7f04016b, 0x7f0401e8, 0x7f04020c, 0x7f040248, 0x7f0403d1, 0x7f0403d2, 0x7f040408, 0x7f040409, 0x7f04046b, 0x7f040474, 0x7f04052d};

    public static final int[] ATTRS_m5 = new int[]{0x7f040126, 0x7f040127, 0x7f040128, 0x7f040129, 0x7f04012a, 0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04012f, 0x7f040130};

    public static final int[] ATTRS_x5 = new int[]{0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f040120, 0x7f040413, 0x7f040416, 0x7f040468, 0x7f040469};

    public static final int[] ATTRS_y5 = new int[]{0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f0401ea, 0x7f0401eb, 0x7f040243, 0x7f040244, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d9, 0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040503};

    public static final int[] ATTRS_z5 = new int[]{0x7f040448, 0x7f040449, 0x7f04044a};

    public static final int[] ATTRS_A5 = new int[]{0x0101011f, 0x7f04002a, 0x7f04003d, 0x7f040055, 0x7f040058, 0x7f040059, 0x7f040191, 0x7f04032f};

    public static final int[] ATTRS_J5 = new int[]{0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0403be};

    public static final int[] ATTRS_K5 = new int[]{0x010100d0, 0x7f040111};

    /**
     * ATTRS_L5 repeats the contents of ATTRS_h exactly. A change to one array's literal does not
     * carry over to the other.
     */
    public static final int[] ATTRS_L5 = new int[]{0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};

    /**
     * ATTRS_M5 holds only 0x01010199. That code is also the second entry of ATTRS_i and the first
     * of ATTRS_j.
     */
    public static final int[] ATTRS_M5 = new int[]{0x01010199};

    public static final int[] ATTRS_N5 = new int[]{0x7f04016c};

    public static final int[] ATTRS_O5 = new int[]{0x01010124, 0x01010125, 0x01010142, 0x7f040436, 0x7f040451, 0x7f040476, 0x7f040477, 0x7f040479, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f0404fe, 0x7f040505, 0x7f040506};

    /**
     * ATTRS_P5 is a one-entry array with 0x7f040522, the same code found at position 1 of ATTRS_f4
     * and ATTRS_i4.
     */
    public static final int[] ATTRS_P5 = new int[]{0x7f040522};

    public static final int[] ATTRS_R5 = new int[]{0x01010002, 0x010100f2, 0x0101014f};

    public static final int[] ATTRS_S5 = new int[]{0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485, 0x7f040486, 0x7f040487, 0x7f040488, 0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e, 0x7f04048f, 0x7f040490, 0x7f040492, 0x7f040493, 0x7f040494};

    public static final int[] ATTRS_t6 = new int[]{0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401d8, 0x7f0401e1, 0x7f040499, 0x7f0404bb};

    public static final int[] ATTRS_H6 = new int[]{0x7f0404b9};

    /**
     * ATTRS_J6 has 65 entries, so its valid positions run 0 to 64. Five 0x0101 codes come first,
     * then ascending 0x7f04 codes, many in consecutive runs such as 0x7f040077 through 0x7f040081.
     */
    public static final int[] ATTRS_J6 = new int[]{0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f040081, 0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0401a9, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3, 0x7f0401fa, 0x7f0401fb, 0x7f0401fd, 0x7f0401fe, 0x7f040391, 0x7f040392, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f0403b4, 0x7f0403b5, 0x7f0403b6, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f040413, 0x7f040416, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f040471, 0x7f040472, 0x7f040473};

    public static final int[] ATTRS_V7 = new int[]{0x01010034, 0x7f04019d, 0x7f04019e};

    /**
     * ATTRS_Z7 has 38 entries, positions 0 to 37. It includes 0x7f040114 through 0x7f040119, a run
     * that also appears in ATTRS_a.
     */
    public static final int[] ATTRS_Z7 = new int[]{0x010100af, 0x01010140, 0x7f04008a, 0x7f0400df, 0x7f0400e0, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f0402af, 0x7f0402b0, 0x7f040330, 0x7f04033c, 0x7f040372, 0x7f040373, 0x7f0403be, 0x7f04046c, 0x7f04046e, 0x7f04046f, 0x7f0404dd, 0x7f0404e1, 0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6, 0x7f0404e7, 0x7f0404e8, 0x7f0404eb, 0x7f0404ed, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1, 0x7f0404f2, 0x7f0404f4, 0x7f0404f5};

    public static final int[] ATTRS_a8 = new int[]{0x01010034, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f040058};

    /**
     * Every code in ATTRS_b8 also appears in ATTRS_N2. ATTRS_N2 adds 0x0101031f at the front and
     * several 0x7f04 codes before 0x7f040507.
     */
    public static final int[] ATTRS_b8 = new int[]{0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040507};

    public static final int[] ATTRS_c8 = new int[]{0x010100d0, 0x7f04004c, 0x7f04010d, 0x7f04010e, 0x7f04018d, 0x7f04024a, 0x7f040368, 0x7f040396, 0x7f040459, 0x7f040508, 0x7f04050a};

    public static final int[] ATTRS_d8 = new int[]{0x7f040111, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8};

    public static final int[] ATTRS_e8 = new int[]{0x01010000, 0x010100da, 0x7f040388, 0x7f04038b, 0x7f0404c8};

    public static final int[] ATTRS_f8 = new int[]{0x010100d4, 0x7f040058, 0x7f040059};

    /**
     * ATTRS_g8 holds only 0x010100c4. That code is the first entry of ATTRS_W1, ATTRS_X1,
     * ATTRS_Z1, ATTRS_S2 and ATTRS_h5, and the second entry of ATTRS_T2.
     */
    public static final int[] ATTRS_g8 = new int[]{0x010100c4};

    /**
     * ATTRS_h8 has three ascending 0x0101 codes at positions 0 to 2. Its last two, 0x010100f2 and
     * 0x010100f3, are adjacent values.
     */
    public static final int[] ATTRS_h8 = new int[]{0x010100d0, 0x010100f2, 0x010100f3};
}
