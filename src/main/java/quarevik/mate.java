/*
 * Static helpers: a random state from 0 to 2, and the sides of a 30-degree triangle.
 */
package quarevik;

import java.util.Random;

class mate
{
    private static Random random = new Random();
    
    
    public static short edoInicAlea(){
        short ea;
        // 90 values split evenly, 30 each, across remainders 0, 1 and 2.
        ea = (short)(random.nextInt(90)%3);
        return(ea);
    }
    
    public static double gradosaradianes(double degrees) {
        return (degrees*Math.PI)/(180);
    }
    
    public static float calculaH(float tlado){
        float resp;
        // sin 30° is 0.5, so a side of 10 gives 5.
        resp =(float)(Math.sin(gradosaradianes(30)) * tlado);
        return(resp);
    }
    
    public static float calculaR(float tlado){
        float resp;
        // cos 30° is about 0.866, so a side of 10 gives about 8.66.
        resp =(float)(Math.cos(gradosaradianes(30)) * tlado);
        return(resp);
    }
}
