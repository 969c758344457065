// Stand-in for the letter-badge library's colour palette: its colours (c) and random source (d).
package com.a.a.a;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class a {
    public static final a b = new a(Arrays.asList(0xffc62828, 0xff1565c0, 0xff2e7d32, 0xff6a1b9a,
            0xffef6c00, 0xff00838f, 0xff4e342e, 0xff37474f));
    public final List<Integer> c;
    public final Random d = new Random();

    a(List<Integer> colors) {
        c = colors;
    }
}
