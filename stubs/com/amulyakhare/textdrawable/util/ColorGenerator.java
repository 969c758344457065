// Stand-in for the letter-badge library's colour palette.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(0xffc62828,
            0xff1565c0, 0xff2e7d32, 0xff6a1b9a, 0xffef6c00, 0xff00838f, 0xff4e342e, 0xff37474f));
    private final List<Integer> colors;
    private final Random random = new Random();

    /**
     * The library keeps this private behind a static create factory.
     */
    ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors.get(random.nextInt(colors.size()));
    }
}
