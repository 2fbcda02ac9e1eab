/*
 * Holds a fixed table of named integers and integer arrays that other code reads by name, with no
 * behaviour of its own. The ID_ fields are compile-time constants, so javac copies their values
 * into each class that reads them. The ARR_ fields are static final array references, filled once
 * in textual order when the class is first initialized: ARR_a by its own initializer and the rest
 * by the static block. Every reader shares the same array objects, because final fixes each
 * reference but not the elements, so a write into an element would be seen by all readers. Each
 * array is written in ascending numeric order, and many ID_ names share the same value.
 */
package app.resources;

/**
 * Declared abstract and given no constructor or methods, so it cannot be created with new; every
 * member is static and is read through the class name, as in ResourceIds.ID_A0.
 */
public abstract class ResourceIds {
    /**
     * Each ID_ field is a static final int set from a literal, which makes it a compile-time
     * constant: javac writes the value, here 34, straight into every class that reads it, and
     * reading it does not initialize this class. A changed value therefore reaches another class
     * only after that class is recompiled as well.
     */
    public static final int ID_A0 = 34;
    public static final int ID_A2 = 8;
    public static final int ID_A4 = 11;
    public static final int ID_A5 = 20;
    /**
     * ID_A0 through ID_D0 continue the run that ends at ID_z0 = 33 further down, giving 34, 35, 36
     * and 37; the next name, ID_E0, is 39, so no name in this 0-suffixed run holds 38.
     */
    public static final int ID_B0 = 35;
    public static final int ID_B2 = 9;
    public static final int ID_B4 = 12;
    public static final int ID_B5 = 21;
    public static final int ID_C0 = 36;
    public static final int ID_C4 = 13;
    public static final int ID_C5 = 22;
    public static final int ID_D0 = 37;
    /**
     * Many names hold 0, among them ID_D2, ID_E, ID_E3, ID_H3 and ID_I0, so a value read back
     * cannot tell which name produced it. Java also rejects a switch that uses two of them as case
     * labels, since both labels would be the duplicate constant 0.
     */
    public static final int ID_D2 = 0;
    public static final int ID_D4 = 14;
    public static final int ID_D5 = 23;
    /**
     * The single-letter names from ID_E to ID_P count up by one from 0, so ID_E = 0, ID_J = 5 and
     * ID_P = 11; the next single uppercase letter declared, ID_T, starts again at 0.
     */
    public static final int ID_E = 0;
    /**
     * ID_E0 to ID_G0 go 39, 40, 41 after ID_D0 = 37, while the separate run ID_I0 = 0 to ID_O0 = 6
     * starts its own count from 0.
     */
    public static final int ID_E0 = 39;
    /**
     * From ID_D2 = 0 the names ID_E2 to ID_M2 step by one, so ID_H2 = 4 and ID_M2 = 9; ID_A2 = 8
     * and ID_B2 = 9 therefore hold the same values as ID_L2 and ID_M2.
     */
    public static final int ID_E2 = 1;
    public static final int ID_E3 = 0;
    /**
     * ID_A4 = 11 through ID_O4 = 25 step by one, which puts ID_E4 at 15; ID_Q4 then restarts at 0,
     * and ID_R4 to ID_Z4 rise to 9.
     */
    public static final int ID_E4 = 15;
    public static final int ID_E5 = 24;
    public static final int ID_F = 1;
    public static final int ID_F0 = 40;
    public static final int ID_F2 = 2;
    public static final int ID_F4 = 16;
    public static final int ID_F5 = 25;
    public static final int ID_G = 2;
    public static final int ID_G0 = 41;
    public static final int ID_G2 = 3;
    public static final int ID_G4 = 17;
    public static final int ID_G5 = 26;
    public static final int ID_H = 3;
    public static final int ID_H2 = 4;
    /**
     * ID_H3 = 0 begins a run of one per letter up to ID_Q3 = 9, so ID_M3 = 5; ID_E3 stands apart
     * and has the same value 0 as ID_H3.
     */
    public static final int ID_H3 = 0;
    public static final int ID_H4 = 18;
    public static final int ID_H5 = 27;
    public static final int ID_I = 4;
    public static final int ID_I0 = 0;
    public static final int ID_I2 = 5;
    public static final int ID_I3 = 1;
    public static final int ID_I4 = 19;
    public static final int ID_I5 = 28;
    public static final int ID_J = 5;
    public static final int ID_J0 = 1;
    public static final int ID_J2 = 6;
    public static final int ID_J3 = 2;
    public static final int ID_J4 = 20;
    public static final int ID_J5 = 29;
    public static final int ID_K = 6;
    public static final int ID_K0 = 2;
    public static final int ID_K2 = 7;
    public static final int ID_K3 = 3;
    public static final int ID_K4 = 21;
    public static final int ID_K5 = 30;
    public static final int ID_L = 7;
    public static final int ID_L0 = 3;
    public static final int ID_L2 = 8;
    public static final int ID_L3 = 4;
    public static final int ID_L4 = 22;
    public static final int ID_L5 = 31;
    public static final int ID_M = 8;
    public static final int ID_M0 = 4;
    public static final int ID_M2 = 9;
    public static final int ID_M3 = 5;
    public static final int ID_M4 = 23;
    public static final int ID_M5 = 32;
    public static final int ID_N = 9;
    public static final int ID_N0 = 5;
    public static final int ID_N3 = 6;
    public static final int ID_N4 = 24;
    public static final int ID_N5 = 33;
    public static final int ID_O = 10;
    public static final int ID_O0 = 6;
    /**
     * ID_O1 to ID_R1 hold 0 to 3. Other 1-suffixed runs restart at 0 in the same way: ID_W1 = 0 to
     * ID_Z1 = 3, and ID_w1 = 0 to ID_y1 = 2.
     */
    public static final int ID_O1 = 0;
    public static final int ID_O3 = 7;
    public static final int ID_O4 = 25;
    public static final int ID_O5 = 34;
    public static final int ID_P = 11;
    public static final int ID_P1 = 1;
    public static final int ID_P2 = 0;
    public static final int ID_P3 = 8;
    public static final int ID_P5 = 35;
    public static final int ID_Q1 = 2;
    public static final int ID_Q2 = 1;
    public static final int ID_Q3 = 9;
    public static final int ID_Q4 = 0;
    public static final int ID_Q5 = 36;
    public static final int ID_R0 = 0;
    public static final int ID_R1 = 3;
    public static final int ID_R4 = 1;
    public static final int ID_R5 = 37;
    public static final int ID_S0 = 1;
    public static final int ID_S2 = 0;
    public static final int ID_S4 = 2;
    public static final int ID_S5 = 38;
    /**
     * A second single-letter run starts here at 0, with ID_U = 1 next.
     */
    public static final int ID_T = 0;
    public static final int ID_T2 = 1;
    public static final int ID_T4 = 3;
    public static final int ID_T5 = 39;
    public static final int ID_U = 1;
    public static final int ID_U0 = 0;
    public static final int ID_U1 = 0;
    public static final int ID_U4 = 4;
    public static final int ID_U5 = 40;
    /**
     * ID_V is 3 rather than 2, and ID_W to ID_Z continue from it as 4 to 7, so no name in this run
     * holds 2. The lowercase run ID_t = 0 to ID_z = 6 has no such jump.
     */
    public static final int ID_V = 3;
    public static final int ID_V0 = 1;
    public static final int ID_V2 = 0;
    /**
     * ID_V3 to ID_Z3 run 0 to 4, one per letter.
     */
    public static final int ID_V3 = 0;
    public static final int ID_V4 = 5;
    public static final int ID_V5 = 41;
    public static final int ID_W = 4;
    public static final int ID_W0 = 2;
    public static final int ID_W1 = 0;
    public static final int ID_W2 = 1;
    public static final int ID_W3 = 1;
    public static final int ID_W4 = 6;
    public static final int ID_W5 = 42;
    public static final int ID_X = 5;
    public static final int ID_X1 = 1;
    public static final int ID_X3 = 2;
    public static final int ID_X4 = 7;
    public static final int ID_X5 = 43;
    public static final int ID_Y = 6;
    public static final int ID_Y1 = 2;
    public static final int ID_Y2 = 0;
    public static final int ID_Y3 = 3;
    public static final int ID_Y4 = 8;
    public static final int ID_Y5 = 44;
    public static final int ID_Z = 7;
    public static final int ID_Z1 = 3;
    public static final int ID_Z2 = 1;
    public static final int ID_Z3 = 4;
    public static final int ID_Z4 = 9;
    public static final int ID_Z5 = 45;
    /**
     * ID_a0 = 8 starts a run that rises by one through each lowercase letter to ID_z0 = 33 and
     * carries on into ID_A0 = 34. A name's value is 8 plus its letter's place in the alphabet,
     * counting a as 0, so ID_f0 is 8 + 5 = 13.
     */
    public static final int ID_a0 = 8;
    /**
     * ID_a2 = 4 through ID_m2 = 16 step by one, so ID_g2 = 10; the run then skips 17 and 18,
     * giving ID_n2 = 19 and ID_o2 = 20.
     */
    public static final int ID_a2 = 4;
    public static final int ID_a3 = 2;
    public static final int ID_a4 = 5;
    /**
     * ID_a5 = 10, ID_b5 = 12 and ID_c5 = 14 step by two and sit outside the run of 5- and
     * 6-suffixed names that starts at ID_g5. ID_a5 therefore has the same value 10 as ID_q5 in
     * that run.
     */
    public static final int ID_a5 = 10;
    /**
     * ID_a6 = 46 continues the run that ends at ID_Z5 = 45 and rises by one to ID_g6 = 52. The
     * next name, ID_h6, is 55, so no name in the run holds 53 or 54, and the run ends at ID_o6 =
     * 62.
     */
    public static final int ID_a6 = 46;
    public static final int ID_b0 = 9;
    public static final int ID_b2 = 5;
    public static final int ID_b4 = 6;
    public static final int ID_b5 = 12;
    public static final int ID_b6 = 47;
    public static final int ID_c0 = 10;
    public static final int ID_c2 = 6;
    /**
     * ID_c3 to ID_e3 hold 0 to 2, while ID_a3 = 2 sits outside that run and has the same value as
     * ID_e3.
     */
    public static final int ID_c3 = 0;
    public static final int ID_c4 = 7;
    public static final int ID_c5 = 14;
    public static final int ID_c6 = 48;
    public static final int ID_d0 = 11;
    public static final int ID_d2 = 7;
    public static final int ID_d3 = 1;
    public static final int ID_d6 = 49;
    public static final int ID_e0 = 12;
    public static final int ID_e2 = 8;
    public static final int ID_e3 = 2;
    public static final int ID_e5 = 0;
    public static final int ID_e6 = 50;
    public static final int ID_f0 = 13;
    public static final int ID_f2 = 9;
    public static final int ID_f6 = 51;
    public static final int ID_g0 = 14;
    public static final int ID_g2 = 10;
    /**
     * ID_g5 = 0 is the base of the longest run here: ID_h5 = 1 up to ID_z5 = 19, then ID_A5 = 20
     * up to ID_Z5 = 45, then ID_a6 onward. For example, ID_p5 is 9 because p is nine letters after
     * g. ID_e5 is also 0 but sits outside the run.
     */
    public static final int ID_g5 = 0;
    public static final int ID_g6 = 52;
    public static final int ID_h0 = 15;
    public static final int ID_h2 = 11;
    public static final int ID_h3 = 0;
    public static final int ID_h5 = 1;
    public static final int ID_h6 = 55;
    public static final int ID_i0 = 16;
    public static final int ID_i2 = 12;
    public static final int ID_i5 = 2;
    public static final int ID_i6 = 56;
    public static final int ID_j0 = 17;
    public static final int ID_j2 = 13;
    public static final int ID_j5 = 3;
    public static final int ID_j6 = 57;
    public static final int ID_k0 = 18;
    public static final int ID_k2 = 14;
    public static final int ID_k5 = 4;
    public static final int ID_k6 = 58;
    public static final int ID_l0 = 19;
    public static final int ID_l1 = 0;
    public static final int ID_l2 = 15;
    /**
     * ID_l4 to ID_n4 hold 0 to 2, and ID_p4 to ID_z4 hold 0 to 10, each run restarting at 0; ID_a4
     * = 5 to ID_c4 = 7 form another short run.
     */
    public static final int ID_l4 = 0;
    public static final int ID_l5 = 5;
    public static final int ID_l6 = 59;
    public static final int ID_m0 = 20;
    public static final int ID_m1 = 1;
    public static final int ID_m2 = 16;
    public static final int ID_m4 = 1;
    public static final int ID_m5 = 6;
    public static final int ID_m6 = 60;
    public static final int ID_n0 = 21;
    public static final int ID_n2 = 19;
    public static final int ID_n4 = 2;
    public static final int ID_n5 = 7;
    public static final int ID_n6 = 61;
    public static final int ID_o0 = 22;
    public static final int ID_o2 = 20;
    public static final int ID_o5 = 8;
    public static final int ID_o6 = 62;
    public static final int ID_p0 = 23;
    public static final int ID_p1 = 0;
    public static final int ID_p4 = 0;
    public static final int ID_p5 = 9;
    public static final int ID_q0 = 24;
    /**
     * ID_q2 to ID_s2 hold 0 to 2, and ID_u2 = 1 to ID_x2 = 4 follow one per letter; ID_y2 is 6, so
     * 5 is skipped before ID_z2 = 7.
     */
    public static final int ID_q2 = 0;
    public static final int ID_q4 = 1;
    public static final int ID_q5 = 10;
    /**
     * ID_q6 to ID_s6 restart at 0 and hold 0, 1 and 2, separate from the run that ends at ID_o6 =
     * 62.
     */
    public static final int ID_q6 = 0;
    public static final int ID_r0 = 25;
    public static final int ID_r1 = 0;
    public static final int ID_r2 = 1;
    public static final int ID_r4 = 2;
    public static final int ID_r5 = 11;
    public static final int ID_r6 = 1;
    public static final int ID_s0 = 26;
    public static final int ID_s1 = 1;
    public static final int ID_s2 = 2;
    public static final int ID_s4 = 3;
    public static final int ID_s5 = 12;
    public static final int ID_s6 = 2;
    public static final int ID_t = 0;
    public static final int ID_t0 = 27;
    public static final int ID_t4 = 4;
    public static final int ID_t5 = 13;
    public static final int ID_u = 1;
    public static final int ID_u0 = 28;
    public static final int ID_u2 = 1;
    public static final int ID_u4 = 5;
    public static final int ID_u5 = 14;
    public static final int ID_v = 2;
    public static final int ID_v0 = 29;
    public static final int ID_v2 = 2;
    public static final int ID_v4 = 6;
    public static final int ID_v5 = 15;
    public static final int ID_w = 3;
    public static final int ID_w0 = 30;
    public static final int ID_w1 = 0;
    public static final int ID_w2 = 3;
    public static final int ID_w4 = 7;
    public static final int ID_w5 = 16;
    public static final int ID_x = 4;
    public static final int ID_x0 = 31;
    public static final int ID_x1 = 1;
    public static final int ID_x2 = 4;
    public static final int ID_x4 = 8;
    public static final int ID_x5 = 17;
    public static final int ID_y = 5;
    public static final int ID_y0 = 32;
    public static final int ID_y1 = 2;
    public static final int ID_y2 = 6;
    public static final int ID_y3 = 0;
    public static final int ID_y4 = 9;
    public static final int ID_y5 = 18;
    public static final int ID_z = 6;
    public static final int ID_z0 = 33;
    public static final int ID_z2 = 7;
    public static final int ID_z4 = 10;
    public static final int ID_z5 = 19;
    /**
     * ARR_a is the only array given its value at the declaration. Java runs static field
     * initializers and static blocks in textual order, so ARR_a is set before the block below
     * starts. It has 29 entries, so its valid indices are 0 to 28, and ARR_a[29] would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ARR_a = {2130968647, 2130968654, 2130968655, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
            2130968831, 2130968870, 2130968895, 2130968896, 2130968922, 2130969026, 2130969034, 2130969040,
            2130969041, 2130969061, 2130969083, 2130969105, 2130969223, 2130969298, 2130969368, 2130969386,
            2130969387, 2130969496, 2130969499, 2130969613, 2130969623};
    /**
     * From here each ARR_ field is a blank static final. The compiler demands that the static
     * block assign each one exactly once, so adding a field means adding its assignment, and
     * assigning one twice does not compile. Unlike the ID_ values these are not compile-time
     * constants, so readers fetch them from this class at run time.
     */
    public static final int[] ARR_b;
    public static final int[] ARR_c;
    public static final int[] ARR_d;
    public static final int[] ARR_e;
    public static final int[] ARR_f;
    public static final int[] ARR_g;
    public static final int[] ARR_h;
    public static final int[] ARR_i;
    public static final int[] ARR_j;
    public static final int[] ARR_k;
    public static final int[] ARR_l;
    public static final int[] ARR_m;
    public static final int[] ARR_n;
    public static final int[] ARR_o;
    public static final int[] ARR_p;
    public static final int[] ARR_q;
    public static final int[] ARR_r;
    public static final int[] ARR_s;
    public static final int[] ARR_A;
    public static final int[] ARR_B;
    public static final int[] ARR_C;
    public static final int[] ARR_D;
    public static final int[] ARR_Q;
    public static final int[] ARR_R;
    public static final int[] ARR_S;
    public static final int[] ARR_H0;
    public static final int[] ARR_P0;
    public static final int[] ARR_Q0;
    public static final int[] ARR_T0;
    public static final int[] ARR_X0;
    public static final int[] ARR_Y0;
    public static final int[] ARR_Z0;
    public static final int[] ARR_a1;
    public static final int[] ARR_b1;
    public static final int[] ARR_c1;
    public static final int[] ARR_d1;
    public static final int[] ARR_e1;
    public static final int[] ARR_f1;
    public static final int[] ARR_g1;
    public static final int[] ARR_h1;
    public static final int[] ARR_i1;
    public static final int[] ARR_j1;
    public static final int[] ARR_k1;
    public static final int[] ARR_n1;
    public static final int[] ARR_o1;
    public static final int[] ARR_q1;
    public static final int[] ARR_t1;
    public static final int[] ARR_u1;
    public static final int[] ARR_v1;
    public static final int[] ARR_z1;
    public static final int[] ARR_A1;
    public static final int[] ARR_B1;
    public static final int[] ARR_C1;
    public static final int[] ARR_D1;
    public static final int[] ARR_E1;
    public static final int[] ARR_F1;
    public static final int[] ARR_G1;
    public static final int[] ARR_H1;
    public static final int[] ARR_I1;
    public static final int[] ARR_J1;
    public static final int[] ARR_K1;
    public static final int[] ARR_L1;
    public static final int[] ARR_M1;
    public static final int[] ARR_N1;
    public static final int[] ARR_S1;
    public static final int[] ARR_T1;
    public static final int[] ARR_V1;
    public static final int[] ARR_p2;
    public static final int[] ARR_t2;
    public static final int[] ARR_C2;
    public static final int[] ARR_N2;
    public static final int[] ARR_O2;
    public static final int[] ARR_R2;
    public static final int[] ARR_U2;
    public static final int[] ARR_X2;
    public static final int[] ARR_b3;
    public static final int[] ARR_f3;
    public static final int[] ARR_g3;
    public static final int[] ARR_i3;
    public static final int[] ARR_j3;
    public static final int[] ARR_k3;
    public static final int[] ARR_l3;
    public static final int[] ARR_m3;
    public static final int[] ARR_n3;
    public static final int[] ARR_o3;
    public static final int[] ARR_p3;
    public static final int[] ARR_q3;
    public static final int[] ARR_r3;
    public static final int[] ARR_s3;
    public static final int[] ARR_t3;
    public static final int[] ARR_u3;
    public static final int[] ARR_v3;
    public static final int[] ARR_w3;
    public static final int[] ARR_x3;
    public static final int[] ARR_z3;
    public static final int[] ARR_A3;
    public static final int[] ARR_B3;
    public static final int[] ARR_C3;
    public static final int[] ARR_D3;
    public static final int[] ARR_F3;
    public static final int[] ARR_G3;
    public static final int[] ARR_R3;
    public static final int[] ARR_S3;
    public static final int[] ARR_T3;
    public static final int[] ARR_U3;
    public static final int[] ARR_d4;
    public static final int[] ARR_e4;
    public static final int[] ARR_f4;
    public static final int[] ARR_g4;
    public static final int[] ARR_h4;
    public static final int[] ARR_i4;
    public static final int[] ARR_j4;
    public static final int[] ARR_k4;
    public static final int[] ARR_o4;
    public static final int[] ARR_P4;
    public static final int[] ARR_d5;
    public static final int[] ARR_f5;
    public static final int[] ARR_p6;
    public static final int[] ARR_t6;
    public static final int[] ARR_u6;
    public static final int[] ARR_v6;
    public static final int[] ARR_w6;
    public static final int[] ARR_x6;
    public static final int[] ARR_y6;
    public static final int[] ARR_z6;
    public static final int[] ARR_A6;
    public static final int[] ARR_B6;

    static {
        // The block runs once, when the class is first initialized, for example on the first read
        // of any ARR_ field; reading only ID_ constants does not trigger it. Each new int[]{...}
        // builds a separate array, so arrays with equal contents below are still distinct objects.
        // ARR_b holds one value, so only index 0 is valid.
        ARR_b = new int[]{16842931};
        ARR_c = new int[]{16843071};
        // ARR_d is empty: a loop over it runs zero times and any index, even 0, throws
        // ArrayIndexOutOfBoundsException. It is a real array and not null, so reading ARR_d.length
        // gives 0 without an exception.
        ARR_d = new int[0];
        // ARR_e starts with the same two values as ARR_a, 2130968647 and 2130968654, and then the
        // two differ. An index therefore names different values in the two arrays: index 2 is
        // 2130968786 here but 2130968655 in ARR_a.
        ARR_e = new int[]{2130968647, 2130968654, 2130968786, 2130969026, 2130969499, 2130969623};
        ARR_f = new int[]{2130968946, 2130969089};
        ARR_g = new int[]{16842994, 2130968704, 2130968705, 2130969212, 2130969213, 2130969294, 2130969449, 2130969451};
        // ARR_h has the same six values in the same order as ARR_f4 but is a separate object:
        // ARR_h == ARR_f4 is false, Arrays.equals(ARR_h, ARR_f4) is true, and a write to one would
        // not show in the other.
        ARR_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ARR_i = new int[]{16842960, 16843161};
        ARR_j = new int[]{16843161, 16843849, 16843850, 16843851};
        ARR_k = new int[]{16842964, 16843919, 16844096, 2130968922, 2130968947, 2130969202, 2130969203, 2130969490};
        // The four values would be consecutive except that 2130969486 is left out, so index 2
        // holds 2130969487 rather than the value one above index 1.
        ARR_l = new int[]{2130969484, 2130969485, 2130969487, 2130969488};
        ARR_m = new int[]{2130969199, 2130969200};
        ARR_n = new int[]{16843033, 2130969474, 2130969611, 2130969612};
        ARR_o = new int[]{16843074, 2130969607, 2130969608, 2130969609};
        ARR_p = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // ARR_q has 22 entries. Because the entries are in ascending order, its one small value,
        // 16842804, comes first; that same value also opens ARR_p, ARR_S, ARR_b3, ARR_p6 and
        // ARR_u6.
        ARR_q = new int[]{16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968904, 2130968905,
                2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130968912, 2130968925, 2130968972,
                2130968994, 2130969003, 2130969129, 2130969205, 2130969548, 2130969583};
        // ARR_r has 127 entries, indices 0 to 126, with its two small values at indices 0 and 1. A
        // value added here has to go in its sorted place to keep the ascending order, which
        // matters to any code that searches these arrays with a binary search.
        ARR_r = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968640,
                2130968680, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708,
                2130968734, 2130968743, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
                2130968800, 2130968807, 2130968808, 2130968815, 2130968841, 2130968886, 2130968891, 2130968892,
                2130968897, 2130968899, 2130968914, 2130968915, 2130968918, 2130968919, 2130968921, 2130969040,
                2130969077, 2130969208, 2130969209, 2130969210, 2130969211, 2130969214, 2130969215, 2130969216,
                2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969324, 2130969325,
                2130969326, 2130969367, 2130969369, 2130969394, 2130969396, 2130969397, 2130969398, 2130969422,
                2130969427, 2130969429, 2130969430, 2130969462, 2130969463, 2130969512, 2130969559, 2130969561,
                2130969562, 2130969563, 2130969565, 2130969566, 2130969567, 2130969568, 2130969577, 2130969578,
                2130969625, 2130969626, 2130969627, 2130969628, 2130969660, 2130969675, 2130969676, 2130969677,
                2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684};
        ARR_s = new int[]{2130968648, 2130968658, 2130968660, 2130969042, 2130969256, 2130969304, 2130969659};
        ARR_A = new int[]{16843065, 2130969031, 2130969084, 2130969267, 2130969441, 2130969443, 2130969635, 2130969638,
                2130969640};
        ARR_B = new int[]{2130968656, 2130968922, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969035,
                2130969318, 2130969320, 2130969321};
        ARR_C = new int[]{2130968656, 2130968922, 2130969097, 2130969100, 2130969102, 2130969103, 2130969106, 2130969118,
                2130969119, 2130969120, 2130969128, 2130969263};
        ARR_D = new int[]{16843840, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
                2130968674, 2130968675, 2130969009, 2130969434, 2130969437};
        ARR_Q = new int[]{2130968625};
        // ARR_R lists 2130968832, 2130968833, 2130968835, 2130968836 and 2130968838 without
        // 2130968834 and 2130968837, which ARR_R3 does include, so the two arrays hold these
        // values at different offsets.
        ARR_R = new int[]{16843071, 16843072, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717,
                2130968832, 2130968833, 2130968835, 2130968836, 2130968838};
        // ARR_S has 42 entries, indices 0 to 41: seven values below 16844000 first, then the
        // larger ones in ascending order.
        ARR_S = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968737, 2130968738,
                2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
                2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763,
                2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968936,
                2130969033, 2130969062, 2130969067, 2130969409, 2130969434, 2130969437, 2130969445, 2130969579,
                2130969588};
        ARR_H0 = new int[]{2130968736, 2130968755, 2130968756, 2130968757, 2130969431, 2130969452, 2130969454};
        ARR_P0 = new int[]{2130969085, 2130969087, 2130969088};
        ARR_Q0 = new int[]{2130968775, 2130968778};
        ARR_T0 = new int[]{2130968776, 2130969248, 2130969432};
        ARR_X0 = new int[]{2130968790, 2130968791, 2130968839, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
                2130968954, 2130968955, 2130969259, 2130969416, 2130969418, 2130969491, 2130969613, 2130969614,
                2130969624};
        ARR_Y0 = new int[]{2130969137, 2130969138};
        // ARR_Z0 and ARR_A1 both open with 16843173 and then differ at index 1.
        ARR_Z0 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969125};
        ARR_a1 = new int[]{16843015, 2130968702, 2130968709, 2130968710};
        // ARR_b1, ARR_c1, ARR_e1 and ARR_I1 share a long stretch of consecutive values starting at
        // 2130969139, but each leaves gaps in different places, so the same value can sit at a
        // different index in each. For instance, ARR_e1 lacks 2130969157, which the other three
        // contain, and ARR_I1 lacks 2130969173.
        ARR_b1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631,
                2130968662, 2130968663, 2130968664, 2130968729, 2130968821, 2130968822, 2130968903, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982,
                2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991,
                2130968992, 2130969022, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
                2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
                2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
                2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
                2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
                2130969194, 2130969197, 2130969201, 2130969288, 2130969289, 2130969332, 2130969358, 2130969365,
                2130969388, 2130969389, 2130969390, 2130969643, 2130969645, 2130969647, 2130969665};
        // ARR_c1 opens with 16842948 like ARR_b1 but differs from index 1, which holds 16842965
        // here and 16842960 in ARR_b1.
        ARR_c1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968662, 2130968663, 2130968664,
                2130968729, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968818, 2130968821,
                2130968822, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
                2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989,
                2130968990, 2130968991, 2130968992, 2130969022, 2130969131, 2130969139, 2130969140, 2130969141,
                2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
                2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                2130969182, 2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                2130969191, 2130969192, 2130969193, 2130969194, 2130969197, 2130969198, 2130969201};
        ARR_d1 = new int[]{2130968824, 2130969364};
        // Inside the shared run ARR_e1 also lacks 2130969180, so an index into this array cannot
        // be reused for the same value in ARR_b1 or ARR_c1.
        ARR_e1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968630, 2130968631, 2130968662, 2130968663, 2130968664, 2130968729, 2130968817, 2130968821,
                2130968822, 2130968885, 2130968903, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986,
                2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969022, 2130969139, 2130969140,
                2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
                2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969181, 2130969182,
                2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
                2130969192, 2130969193, 2130969194, 2130969197, 2130969201, 2130969288, 2130969289, 2130969332,
                2130969358, 2130969365, 2130969390, 2130969482, 2130969645, 2130969647};
        ARR_f1 = new int[]{2130969124, 2130969489};
        ARR_g1 = new int[]{16842931, 2130969134, 2130969135, 2130969136, 2130969185, 2130969195, 2130969196};
        ARR_h1 = new int[]{2130968638, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968871,
                2130968872, 2130968873, 2130969264};
        ARR_i1 = new int[]{2130968636, 2130968637, 2130968661, 2130968793, 2130968908, 2130969008, 2130969461, 2130969595};
        ARR_j1 = new int[]{2130968789, 2130968922, 2130968956, 2130969033, 2130969445, 2130969450};
        ARR_k1 = new int[]{2130968665, 2130968666};
        ARR_n1 = new int[]{16842766, 2130968656, 2130968657, 2130968679, 2130968922, 2130968936, 2130968963, 2130968964,
                2130969033, 2130969043, 2130969258, 2130969384, 2130969409, 2130969434, 2130969437, 2130969445,
                2130969655};
        ARR_o1 = new int[]{2130968665};
        ARR_q1 = new int[]{2130969114, 2130969206};
        // The seven values are consecutive, so index i holds 2130968995 + i for i from 0 to 6;
        // index 4, for example, is 2130968999.
        ARR_t1 = new int[]{2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001};
        ARR_u1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968993, 2130969002, 2130969003, 2130969004,
                2130969652};
        ARR_v1 = new int[]{16843017, 16843264, 2130969005};
        ARR_z1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ARR_A1 = new int[]{16843173, 16844052};
        ARR_B1 = new int[]{2130968628, 2130968676, 2130968696, 2130968840, 2130968860, 2130969078, 2130969079, 2130969080,
                2130969081, 2130969316, 2130969411, 2130969412, 2130969413, 2130969667};
        // ARR_C1 holds the same three values that end ARR_B, 2130969318, 2130969320 and
        // 2130969321, in an array of its own, so changes to one do not reach the other.
        ARR_C1 = new int[]{2130969318, 2130969320, 2130969321};
        ARR_D1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968863, 2130969007, 2130969288, 2130969290, 2130969643, 2130969645,
                2130969647};
        // ARR_E1 and ARR_G1 both have 21 entries and agree on indices 0 to 15. After that ARR_E1
        // continues 2130969669 to 2130969673 and ARR_G1 continues 2130969668 to 2130969672, so
        // index 16 is 2130969669 here and 2130969668 in ARR_G1.
        ARR_E1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968863, 2130969007, 2130969288, 2130969290, 2130969645, 2130969647, 2130969669,
                2130969670, 2130969671, 2130969672, 2130969673};
        ARR_F1 = new int[]{2130968863, 2130968903, 2130969007, 2130969122, 2130969290, 2130969332, 2130969334, 2130969335,
                2130969336, 2130969337, 2130969455, 2130969645};
        ARR_G1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968863, 2130969007, 2130969288, 2130969290, 2130969645, 2130969647, 2130969668,
                2130969669, 2130969670, 2130969671, 2130969672};
        ARR_H1 = new int[]{2130969007, 2130969290, 2130969291, 2130969292, 2130969306, 2130969308, 2130969309, 2130969649,
                2130969650, 2130969651, 2130969662, 2130969663, 2130969664};
        ARR_I1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968662, 2130968663, 2130968664, 2130968729, 2130968821, 2130968822, 2130969022, 2130969139,
                2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
                2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
                2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
                2130969181, 2130969182, 2130969183, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969197, 2130969201, 2130969257,
                2130969261, 2130969266, 2130969270};
        ARR_J1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968896, 2130968898, 2130969262, 2130969444};
        ARR_K1 = new int[]{16842931, 16842996, 16842997, 16843137};
        ARR_L1 = new int[]{2130969082, 2130969086};
        ARR_M1 = new int[]{16843436, 16843437};
        // The four values are consecutive, so index i holds 2130968649 + i for i from 0 to 3.
        ARR_N1 = new int[]{2130968649, 2130968650, 2130968651, 2130968652};
        // The five values are consecutive, so index i holds 2130969225 + i for i from 0 to 4.
        ARR_S1 = new int[]{2130969225, 2130969226, 2130969227, 2130969228, 2130969229};
        // The single value 16843296 also appears in ARR_F3 at index 2.
        ARR_T1 = new int[]{16843296};
        ARR_V1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968848,
                2130968922, 2130969061, 2130969063, 2130969064, 2130969065, 2130969068, 2130969069, 2130969409,
                2130969434, 2130969437, 2130969492, 2130969493};
        ARR_p2 = new int[]{2130968735, 2130969431, 2130969454};
        ARR_t2 = new int[]{16843277, 2130968874, 2130968875, 2130968876, 2130968877, 2130969303, 2130969395, 2130969685,
                2130969686, 2130969687};
        ARR_C2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969098, 2130969107, 2130969108, 2130969115,
                2130969116, 2130969120};
        ARR_N2 = new int[]{16843237, 2130968714, 2130968737, 2130968739, 2130968740, 2130968741, 2130969409, 2130969434,
                2130969437, 2130969486, 2130969492, 2130969493};
        // ARR_O2 and ARR_R2 have identical contents but are two separate arrays; ARR_j4 holds
        // their second value, 2130969656, alone.
        ARR_O2 = new int[]{2130968709, 2130969656};
        ARR_R2 = new int[]{2130968709, 2130969656};
        // These two values also appear as an adjacent pair in ARR_D, ARR_S, ARR_n1, ARR_V1,
        // ARR_N2, ARR_r3, ARR_R3 and ARR_f5.
        ARR_U2 = new int[]{2130969434, 2130969437};
        // ARR_X2 and ARR_b3 end with the same two values, 16844159 and 2130969205, and differ only
        // at index 0, with 16843958 here against 16842804 there.
        ARR_X2 = new int[]{16843958, 16844159, 2130969205};
        ARR_b3 = new int[]{16842804, 16844159, 2130969205};
        ARR_f3 = new int[]{2130968777, 2130969123};
        ARR_g3 = new int[]{2130969297};
        ARR_i3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ARR_j3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968825,
                2130969068, 2130969069, 2130969305, 2130969442, 2130969630};
        ARR_k3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969383, 2130969494};
        // The six values are consecutive, so index i holds 2130969271 + i for i from 0 to 5.
        ARR_l3 = new int[]{2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276};
        ARR_m3 = new int[]{2130968630, 2130968631, 2130968903, 2130969287, 2130969289, 2130969332, 2130969388, 2130969389,
                2130969390, 2130969645};
        ARR_n3 = new int[]{2130969307, 2130969310};
        ARR_o3 = new int[]{2130968634, 2130968862, 2130969131, 2130969277, 2130969288, 2130969446};
        ARR_p3 = new int[]{2130968878, 2130969132};
        // ARR_q3 holds three consecutive values, 2130969544 to 2130969546, as ARR_T3 does further
        // down with 2130969457 to 2130969459.
        ARR_q3 = new int[]{2130969544, 2130969545, 2130969546};
        ARR_r3 = new int[]{16842964, 16842973, 16843039, 2130968922, 2130969025, 2130969097, 2130969099, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113, 2130969117, 2130969120, 2130969263, 2130969434, 2130969437};
        ARR_s3 = new int[]{2130968774, 2130969543};
        ARR_t3 = new int[]{2130968639, 2130968900, 2130968901, 2130968902, 2130969204, 2130969253, 2130969260, 2130969293,
                2130969301, 2130969312, 2130969410, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
                2130969631, 2130969632, 2130969633};
        ARR_u3 = new int[]{16843126, 16843465, 2130969315};
        ARR_v3 = new int[]{2130969483};
        ARR_w3 = new int[]{16842972, 16843551, 2130969173, 2130969288, 2130969665};
        ARR_x3 = new int[]{2130969248};
        ARR_z3 = new int[]{2130969268, 2130969658};
        ARR_A3 = new int[]{2130969317, 2130969323};
        ARR_B3 = new int[]{16842948, 16842987, 16842993, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
                2130969133, 2130969408, 2130969460, 2130969475};
        ARR_C3 = new int[]{2130969091};
        ARR_D3 = new int[]{2130968672};
        ARR_F3 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968779, 2130968816, 2130968879, 2130969010,
                2130969070, 2130969130, 2130969391, 2130969392, 2130969420, 2130969421, 2130969495, 2130969503,
                2130969666};
        // The ten values run from 2130968843 to 2130968853 with 2130968848 left out, so index 4 is
        // 2130968847 and index 5 jumps to 2130968849.
        ARR_G3 = new int[]{2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130968851,
                2130968852, 2130968853};
        ARR_R3 = new int[]{2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969434,
                2130969437, 2130969492, 2130969493};
        ARR_S3 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969023, 2130969024, 2130969126, 2130969127,
                2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969604, 2130969605, 2130969606,
                2130969610, 2130969635, 2130969636, 2130969637, 2130969639};
        ARR_T3 = new int[]{2130969457, 2130969458, 2130969459};
        ARR_U3 = new int[]{16843039, 2130968612, 2130968632, 2130968653, 2130968656, 2130968657, 2130968922, 2130969254};
        ARR_d4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969368};
        ARR_e4 = new int[]{16842960, 2130968823};
        ARR_f4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ARR_g4 = new int[]{16843161};
        ARR_h4 = new int[]{2130968880};
        ARR_i4 = new int[]{16843044, 16843045, 16843074, 2130969448, 2130969468, 2130969508, 2130969509, 2130969513,
                2130969601, 2130969602, 2130969603, 2130969634, 2130969641, 2130969642};
        ARR_j4 = new int[]{2130969656};
        ARR_k4 = new int[]{16842754, 16842994, 16843087};
        // The 26 values run from 2130969516 to 2130969542 with only 2130969539 left out. Index i
        // therefore holds 2130969516 + i for i up to 22, and 2130969517 + i from 23 on: index 23
        // is 2130969540, and the last, index 25, is 2130969542.
        ARR_o4 = new int[]{2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523,
                2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
                2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969540,
                2130969541, 2130969542};
        // Twelve values below 16845000 come before four large ones, and all four large values,
        // 2130968994, 2130969003, 2130969548 and 2130969583, also appear in ARR_q.
        ARR_P4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130968994, 2130969003, 2130969548, 2130969583};
        ARR_d5 = new int[]{2130969581};
        ARR_f5 = new int[]{16842766, 16842906, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
                2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968854, 2130968855,
                2130968856, 2130968857, 2130968858, 2130968859, 2130968928, 2130968929, 2130968930, 2130968931,
                2130968932, 2130968933, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
                2130968945, 2130968948, 2130969027, 2130969028, 2130969029, 2130969030, 2130969036, 2130969037,
                2130969038, 2130969039, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969360,
                2130969361, 2130969362, 2130969380, 2130969381, 2130969382, 2130969434, 2130969437, 2130969477,
                2130969478, 2130969479, 2130969480, 2130969481, 2130969500, 2130969501, 2130969502};
        ARR_p6 = new int[]{16842804, 2130968934, 2130968935};
        ARR_t6 = new int[]{16842927, 16843072, 2130968703, 2130968787, 2130968788, 2130968826, 2130968827, 2130968828,
                2130968829, 2130968830, 2130968831, 2130969223, 2130969224, 2130969255, 2130969263, 2130969295,
                2130969296, 2130969368, 2130969496, 2130969497, 2130969498, 2130969613, 2130969615, 2130969616,
                2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622};
        ARR_u6 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656};
        // ARR_v6 starts with the values that ARR_D1 holds at indices 1 to 11, each one index lower
        // here, and ends with 2130969643 at index 11.
        ARR_v6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969643};
        ARR_w6 = new int[]{16842960, 2130968646, 2130968819, 2130968820, 2130968917, 2130969132, 2130969286, 2130969332,
                2130969476, 2130969644, 2130969646};
        ARR_x6 = new int[]{2130968823, 2130969404, 2130969405, 2130969406, 2130969407};
        ARR_y6 = new int[]{16842752, 16842970, 2130969319, 2130969322, 2130969593};
        ARR_z6 = new int[]{16842964, 2130968656, 2130968657};
        // ARR_A6 holds only 16842948, which is also the first value of ARR_b1, ARR_c1, ARR_e1,
        // ARR_I1 and ARR_B3.
        ARR_A6 = new int[]{16842948};
        // This is the last assignment in the block, so once it runs every ARR_ field has its
        // value; its first value, 16842960, also opens ARR_i, ARR_e4 and ARR_w6.
        ARR_B6 = new int[]{16842960, 16842994, 16842995};
    }
}
