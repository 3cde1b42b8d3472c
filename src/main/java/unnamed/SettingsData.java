package unnamed;

// What the screen shows of the session's published extras.
public final class SettingsData {
    public final String selectedOption;

    public SettingsData(String selectedOption) { this.selectedOption = selectedOption; }
}
