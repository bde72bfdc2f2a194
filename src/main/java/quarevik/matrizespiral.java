/*
 * Builds a fixed triangular table of short values, prints it once on construction, and answers
 * lookups by row and column.
 */
package quarevik;

class matrizespiral {
    /**
     * Row r gets 8 - r entries, so only cells with i + j ≤ 7 exist.
     */
    short matesp[][] = new short[8][];
    
    matrizespiral(){
        
        for(int i=7; i>=0;i--)
            matesp[7-i]=new short[i+1];
        for(int i=0;i<8;i++)
            matesp[i][0] = 0;
         for(int i=0;i<7;i++)
            matesp[i][1] = 0;
         
        // Cells no line sets keep Java's default of 0.
        matesp[0][1] = 1;
        matesp[1][1] = 2;
        matesp[3][1] = 2;
        for(int i=0;i<6;i++)
            matesp[i][2] = 2;
        for(int i=0;i<5;i++)
            matesp[i][3] = 1;
        for(int i=0;i<4;i++)
            matesp[i][4] = 2;
        for(int i=0;i<3;i++)
            matesp[i][5] = 2;
        matesp[0][6] = 2;
        matesp[1][6] = 2;
        
        matesp[0][7] = 2;        
        imprime();
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException when an index is negative or i + j exceeds 7.
     */
    public short eval(int i,int j){
        return(matesp[i][j]);
    }
    
    public void imprime(){
        for(int i=0;i<matesp.length;i++)
        {
            for(int j = 0;j<matesp[i].length;j++)
            {
                System.out.print(matesp[i][j]+" ");
            }
            System.out.print("\n");
        }
    }
}
