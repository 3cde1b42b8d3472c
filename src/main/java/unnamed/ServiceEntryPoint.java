package unnamed;

public interface ServiceEntryPoint {
}
