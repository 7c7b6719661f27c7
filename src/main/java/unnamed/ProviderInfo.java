package unnamed;

/**
 * One JavaMail provider, as listProviders lists them.
 */
public final class ProviderInfo
{
   private String protocol;
   private String className;
   private String version;

   public String getProtocol()
   {
      return protocol;
   }

   public void setProtocol(String protocol)
   {
      this.protocol = protocol;
   }

   public String getClassName()
   {
      return className;
   }

   public void setClassName(String className)
   {
      this.className = className;
   }

   public String getVersion()
   {
      return version;
   }

   public void setVersion(String version)
   {
      this.version = version;
   }
}
