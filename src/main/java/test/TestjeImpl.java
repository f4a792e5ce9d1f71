/*
 * Echoes an int back unchanged and logs its construction, init and destroy lifecycle calls to
 * standard output.
 */
package test;

import javax.xml.rpc.ServiceException;

public class TestjeImpl
  implements TestjeIF
{

  /**
   * Set only by init, so the value printed by destroy shows whether init ran on this instance.
   */
  boolean beenThere = false;

  public TestjeImpl(){
    System.out.println("------------------------------");
    System.out.println("Test webservice constructor   ");
    System.out.println("------------------------------");
  }

  public void init(Object context)throws ServiceException {
    System.out.println("------------------------------");
    System.out.println("Test webservice is initialized!");
    System.out.println("------------------------------");
    beenThere = true;
  }
  public void destroy() {
    System.out.println("------------------------------");
    System.out.println("Test webservice is destroyed!");
    System.out.println("beenThere: "+beenThere);
    System.out.println("------------------------------");
  }

  public int doEcho(int i)
  {

    System.out.println("do echo for value "+i);

    return i;
  }
}
