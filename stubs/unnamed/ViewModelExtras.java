// Stand-in for androidx CreationExtras.
package unnamed;

public class ViewModelExtras {
}
