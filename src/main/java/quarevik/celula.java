/*
 * One automaton cell: it holds its state, position and a seven-entry neighbourhood, and it
 * computes its next state by counting neighbours in states 1 and 2 and passing both counts to the
 * shared matrizespiral.
 */
package quarevik;

class celula {
    short estado;
    celula [] vecindad;
    int i,j;
    matrizespiral me;
    
    public celula(int i, int j, short estado, matrizespiral me){
        this.i=i;
        this.j=j;
        this.estado=estado;
        this.me=me;
    }
    
    public void setEstado(short e){
        estado=e;
    }
    public short getEstado(){
        return estado;
    }
    public void setVecindad(celula [] v){
        vecindad=v;
    }
    public celula[] getVecindad(){
        return vecindad;
    }
    
    /**
     * Evoluciona la celula 
     * @return el estado de la celula X(0,1,2)
     */
    public short evolucionacelula(){
        int vedo1=0,vedo2=0;
	// Entry 0 is the cell itself, so its own state is counted; setVecindad must run first, or
	// vecindad is null.
	for(int k=0;k<7;k++){
            if(vecindad[k].getEstado()==1)
                  vedo1++;
            else if(vecindad[k].getEstado()==2)
                  vedo2++;
        }
	// State-2 count goes first.
	return me.eval(vedo2,vedo1);
    }
    
}
