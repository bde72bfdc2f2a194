/*
 * Checks the hexagonal neighbourhood on 4 x 4 and 6 x 5 lattices, both with an even row count.
 * Every cell must have seven distinct entries, and each of its neighbours must list it back.
 */
package quarevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

/**
 * Reglas del lattice sin ventanas: la vecindad hexagonal sobre el toro.
 */
class latticeTest
{
    @Test
    void vecindadMutuaConNfilPar()
    {
        for (int[] tam : new int[][] {{4,4},{6,5}})
        {
            lattice ju=new lattice(tam[0],tam[1]);
            for (celula[] fila : ju.cel)
                for (celula c : fila)
                {
                    celula[] v=c.getVecindad();
                    assertEquals(7,new HashSet<>(Arrays.asList(v)).size(),"("+c.i+","+c.j+")");
                    // Entry 0 is left out of the mutual check.
                    for (int k=1;k<7;k++)
                        assertTrue(Arrays.asList(v[k].getVecindad()).contains(c),
                            tam[0]+"x"+tam[1]+": ("+v[k].i+","+v[k].j+") no tiene a ("+c.i+","+c.j+")");
                }
        }
    }
}
