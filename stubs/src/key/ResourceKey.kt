// Stands in for the image loader's resource key that ExceptionMonitor keys its entries by.
package key

interface ResourceKey
