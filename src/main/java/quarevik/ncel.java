/*
 * Holds a pair of public integer states given to the constructor.
 */
package quarevik;

class ncel {
    public int edo1;
    public int edo2;
    
    ncel(int e1 , int e2){
        edo1=e1;
        edo2=e2;
    }
}
